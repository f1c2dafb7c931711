/*
 * Supplies a PaymentInteractor by pulling a PaymentData, a URL-flow interactor and a cart-flow
 * interactor from their providers and passing all three to
 * PaymentModule.Companion.providePaymentInteractor, which decides what to return. Nothing is
 * cached here: every get() resolves all three providers again, so whether callers share one
 * interactor depends on the providers passed in and on any scoping around this factory.
 */
package com.yandex.pay.presentation.features.paymentflow.di;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_Companion_ProvidePaymentInteractorFactory implements Factory<PaymentInteractor> {
  private final Provider<PaymentData> paymentDataProvider;

  private final Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

  private final Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

  public PaymentModule_Companion_ProvidePaymentInteractorFactory(
      Provider<PaymentData> paymentDataProvider,
      Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider,
      Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.paymentInteractorUrlFlowProvider = paymentInteractorUrlFlowProvider;
    this.paymentInteractorCartFlowProvider = paymentInteractorCartFlowProvider;
  }

  @Override
  public PaymentInteractor get() {
    // The three providers are resolved in parameter order on every call, before the module method
    // runs.
    return providePaymentInteractor(paymentDataProvider.get(), paymentInteractorUrlFlowProvider.get(), paymentInteractorCartFlowProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static PaymentModule_Companion_ProvidePaymentInteractorFactory create(
      Provider<PaymentData> paymentDataProvider,
      Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider,
      Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider) {
    return new PaymentModule_Companion_ProvidePaymentInteractorFactory(paymentDataProvider, paymentInteractorUrlFlowProvider, paymentInteractorCartFlowProvider);
  }

  public static PaymentInteractor providePaymentInteractor(PaymentData paymentData,
      PaymentInteractorUrlFlow paymentInteractorUrlFlow,
      PaymentInteractorCartFlow paymentInteractorCartFlow) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // the failure surfaces here rather than later in a view model that received a null interactor.
    return Preconditions.checkNotNullFromProvides(PaymentModule.Companion.providePaymentInteractor(paymentData, paymentInteractorUrlFlow, paymentInteractorCartFlow));
  }
}
