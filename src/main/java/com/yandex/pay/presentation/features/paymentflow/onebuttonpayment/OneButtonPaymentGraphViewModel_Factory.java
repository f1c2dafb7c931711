/*
 * Builds a OneButtonPaymentGraphViewModel from a Router, a PaymentInteractor and a
 * SetLegalFlagUseCase, taking each from its Provider only when get() runs. The class does not
 * implement the view model's Factory interface itself; OneButtonPaymentGraphViewModel_Factory_Impl
 * wraps it and forwards create() to get().
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import com.yandex.pay.base.core.usecases.flags.SetLegalFlagUseCase;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;

import javax.inject.Provider;

public final class OneButtonPaymentGraphViewModel_Factory {
  private final Provider<Router> routerProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<SetLegalFlagUseCase> setLegalFlagUseCaseProvider;

  public OneButtonPaymentGraphViewModel_Factory(Provider<Router> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SetLegalFlagUseCase> setLegalFlagUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.setLegalFlagUseCaseProvider = setLegalFlagUseCaseProvider;
  }

  public OneButtonPaymentGraphViewModel get() {
    // Each call constructs a new view model and resolves the providers afresh, in
    // constructor-argument order.
    return newInstance(routerProvider.get(), paymentInteractorProvider.get(), setLegalFlagUseCaseProvider.get());
  }

  public static OneButtonPaymentGraphViewModel_Factory create(Provider<Router> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SetLegalFlagUseCase> setLegalFlagUseCaseProvider) {
    return new OneButtonPaymentGraphViewModel_Factory(routerProvider, paymentInteractorProvider, setLegalFlagUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; it bypasses the providers
   * entirely.
   */
  public static OneButtonPaymentGraphViewModel newInstance(Router router,
      PaymentInteractor paymentInteractor, SetLegalFlagUseCase setLegalFlagUseCase) {
    return new OneButtonPaymentGraphViewModel(router, paymentInteractor, setLegalFlagUseCase);
  }
}
