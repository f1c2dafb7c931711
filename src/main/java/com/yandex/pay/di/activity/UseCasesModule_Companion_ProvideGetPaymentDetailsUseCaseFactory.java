/*
 * Supplies the GetPaymentDetailsUseCase from the PaymentData together with a cart-flow and a
 * url-flow payment details use case. Each get() pulls the three values from their providers and
 * passes them to the companion's provideGetPaymentDetailsUseCase, then rejects a null result. The
 * shape matches the metadata repository factory in this package, which takes the same PaymentData
 * next to a cart-flow and url-flow pair.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory implements Factory<GetPaymentDetailsUseCase> {
  /**
   * PaymentData is also an input of the metadata repository and flow data factories; whether they
   * all see one PaymentData object depends on the provider's scope.
   */
  private final Provider<PaymentData> paymentDataProvider;

  private final Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider;

  private final Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider;

  public UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory(
      Provider<PaymentData> paymentDataProvider,
      Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider,
      Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.getPaymentDetailsCartFlowUseCaseProvider = getPaymentDetailsCartFlowUseCaseProvider;
    this.getPaymentDetailsUrlFlowUseCaseProvider = getPaymentDetailsUrlFlowUseCaseProvider;
  }

  @Override
  public GetPaymentDetailsUseCase get() {
    // Both use case providers are invoked on every call, before the companion method runs, even
    // for one it might not use.
    return provideGetPaymentDetailsUseCase(paymentDataProvider.get(), getPaymentDetailsCartFlowUseCaseProvider.get(), getPaymentDetailsUrlFlowUseCaseProvider.get());
  }

  public static UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory create(
      Provider<PaymentData> paymentDataProvider,
      Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider,
      Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider) {
    return new UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory(paymentDataProvider, getPaymentDetailsCartFlowUseCaseProvider, getPaymentDetailsUrlFlowUseCaseProvider);
  }

  /**
   * Static form taking the three instances directly; a null from the companion method throws
   * NullPointerException.
   */
  public static GetPaymentDetailsUseCase provideGetPaymentDetailsUseCase(PaymentData paymentData,
      GetPaymentDetailsCartFlowUseCase getPaymentDetailsCartFlowUseCase,
      GetPaymentDetailsUrlFlowUseCase getPaymentDetailsUrlFlowUseCase) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.Companion.provideGetPaymentDetailsUseCase(paymentData, getPaymentDetailsCartFlowUseCase, getPaymentDetailsUrlFlowUseCase));
  }
}
