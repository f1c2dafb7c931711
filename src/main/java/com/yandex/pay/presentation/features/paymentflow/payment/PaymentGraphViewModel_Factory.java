/*
 * Holds the four Providers needed to build a PaymentGraphViewModel and constructs a new one on
 * each get(). Unlike most factories here, it does not implement Factory.
 * PaymentGraphViewModel_Factory_Impl wraps it and calls get() from its no-argument create().
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.base.core.usecases.flags.SetLegalFlagUseCase;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;

import javax.inject.Provider;

public final class PaymentGraphViewModel_Factory {
  private final Provider<Router> routerProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

  private final Provider<SetLegalFlagUseCase> setLegalFlagUseCaseProvider;

  public PaymentGraphViewModel_Factory(Provider<Router> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<RestartPaymentHandler> restartPaymentHandlerProvider,
      Provider<SetLegalFlagUseCase> setLegalFlagUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.restartPaymentHandlerProvider = restartPaymentHandlerProvider;
    this.setLegalFlagUseCaseProvider = setLegalFlagUseCaseProvider;
  }

  public static PaymentGraphViewModel_Factory create(Provider<Router> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<RestartPaymentHandler> restartPaymentHandlerProvider,
      Provider<SetLegalFlagUseCase> setLegalFlagUseCaseProvider) {
    return new PaymentGraphViewModel_Factory(routerProvider, paymentInteractorProvider, restartPaymentHandlerProvider, setLegalFlagUseCaseProvider);
  }

  /**
   * Takes already resolved values in the same order as the PaymentGraphViewModel constructor,
   * which it calls without any null check.
   */
  public static PaymentGraphViewModel newInstance(Router router,
      PaymentInteractor paymentInteractor, RestartPaymentHandler restartPaymentHandler,
      SetLegalFlagUseCase setLegalFlagUseCase) {
    return new PaymentGraphViewModel(router, paymentInteractor, restartPaymentHandler, setLegalFlagUseCase);
  }

  /**
   * Java evaluates arguments left to right, so the router provider is resolved first and the
   * legal-flag use case last. If one provider throws, the later ones are not asked. Each call
   * yields a fresh view model because newInstance uses new.
   */
  public PaymentGraphViewModel get() {
    return newInstance(routerProvider.get(), paymentInteractorProvider.get(), restartPaymentHandlerProvider.get(), setLegalFlagUseCaseProvider.get());
  }
}
