/*
 * Builds PaymentResultViewModel objects from seven dependency providers kept in fields. create
 * wraps the providers in a factory. get pulls one value from each provider on every call and hands
 * them to newInstance, which calls the view model constructor directly. Nothing is cached here, so
 * each get call yields a separate view model; whether its dependencies are shared depends on how
 * the providers themselves are scoped.
 */
package com.yandex.pay.presentation.features.paymentflow.result;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;

import javax.inject.Provider;

public final class PaymentResultViewModel_Factory {
  /**
   * Each Provider field is read only inside get, never at construction, so a provider that cannot
   * yet supply its value fails only once get runs.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  private final Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<SessionId> sessionIdProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider surfaces
   * as a NullPointerException on the first get.
   */
  public PaymentResultViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<RestartPaymentHandler> restartPaymentHandlerProvider,
      Provider<Metrica> metricaProvider, Provider<SessionId> sessionIdProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    this.restartPaymentHandlerProvider = restartPaymentHandlerProvider;
    this.metricaProvider = metricaProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  /**
   * Static entry that does the same as the constructor, taking the providers in the same order.
   */
  public static PaymentResultViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<Router> routerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<RestartPaymentHandler> restartPaymentHandlerProvider,
      Provider<Metrica> metricaProvider, Provider<SessionId> sessionIdProvider) {
    return new PaymentResultViewModel_Factory(storeConfigProvider, routerProvider, paymentInteractorProvider, finishPaymentHandlerProvider, restartPaymentHandlerProvider, metricaProvider, sessionIdProvider);
  }

  /**
   * Arguments go positionally to the view model constructor, so their order must stay in step with
   * that constructor's parameter list; the seven types are all distinct, so a swap would not
   * compile.
   */
  public static PaymentResultViewModel newInstance(StoreConfig storeConfig, Router router,
      PaymentInteractor paymentInteractor, FinishPaymentHandler finishPaymentHandler,
      RestartPaymentHandler restartPaymentHandler, Metrica metrica, SessionId sessionId) {
    return new PaymentResultViewModel(storeConfig, router, paymentInteractor, finishPaymentHandler, restartPaymentHandler, metrica, sessionId);
  }

  /**
   * Calls the providers in field order, from storeConfigProvider to sessionIdProvider; if one
   * throws, the later ones are not called and no view model is built.
   */
  public PaymentResultViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), paymentInteractorProvider.get(), finishPaymentHandlerProvider.get(), restartPaymentHandlerProvider.get(), metricaProvider.get(), sessionIdProvider.get());
  }
}
