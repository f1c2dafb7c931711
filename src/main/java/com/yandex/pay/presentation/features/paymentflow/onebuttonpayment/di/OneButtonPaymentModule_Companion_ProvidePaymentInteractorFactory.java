/*
 * Supplies a PaymentInteractor by asking three Providers for the payment data, the URL-flow
 * interactor and the cart-flow interactor, then passing all three to
 * OneButtonPaymentModule.Companion.providePaymentInteractor. Every call to get() resolves all
 * three providers again and reruns the module method. The static providePaymentInteractor adds a
 * null check on the module's result.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory implements Factory<PaymentInteractor> {
  /**
   * These providers are only stored here and are read only inside get(), so building this factory
   * creates no dependencies.
   */
  private final Provider<PaymentData> paymentDataProvider;

  private final Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

  private final Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

  public OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory(
      Provider<PaymentData> paymentDataProvider,
      Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider,
      Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.paymentInteractorUrlFlowProvider = paymentInteractorUrlFlowProvider;
    this.paymentInteractorCartFlowProvider = paymentInteractorCartFlowProvider;
  }

  public static OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory create(
      Provider<PaymentData> paymentDataProvider,
      Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider,
      Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider) {
    return new OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory(paymentDataProvider, paymentInteractorUrlFlowProvider, paymentInteractorCartFlowProvider);
  }

  public static PaymentInteractor providePaymentInteractor(PaymentData paymentData,
      PaymentInteractorUrlFlow paymentInteractorUrlFlow,
      PaymentInteractorCartFlow paymentInteractorCartFlow) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of get() never receives a null interactor.
    return Preconditions.checkNotNullFromProvides(OneButtonPaymentModule.Companion.providePaymentInteractor(paymentData, paymentInteractorUrlFlow, paymentInteractorCartFlow));
  }

  @Override
  public PaymentInteractor get() {
    // Both flow interactors are obtained on every call, though only one result is returned. The
    // argument order must match the static method's parameters.
    return providePaymentInteractor(paymentDataProvider.get(), paymentInteractorUrlFlowProvider.get(), paymentInteractorCartFlowProvider.get());
  }
}
