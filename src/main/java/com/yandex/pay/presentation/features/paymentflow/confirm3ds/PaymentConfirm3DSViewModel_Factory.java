/*
 * Builds PaymentConfirm3DSViewModel objects from five providers: store config, payment interactor,
 * web view facade provider, router and finish handler. It keeps the providers from construction,
 * resolves them only inside get(), and passes the results to newInstance, which makes the only
 * constructor call. PaymentConfirm3DSViewModel_Factory_Impl wraps this class and maps its
 * no-argument create() onto get().
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds;

import com.yandex.pay.base.presentation.confirm3ds.WebViewFacadeProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

public final class PaymentConfirm3DSViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  /**
   * This field is a Provider of a WebViewFacadeProvider. get() calls get() on it once to obtain
   * the WebViewFacadeProvider object itself, not a facade.
   */
  private final Provider<WebViewFacadeProvider> webViewFacadeProvider;

  private final Provider<Router> routerProvider;

  private final Provider<FinishPaymentHandler> finishHandlerProvider;

  public PaymentConfirm3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider, Provider<Router> routerProvider,
      Provider<FinishPaymentHandler> finishHandlerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
    this.routerProvider = routerProvider;
    this.finishHandlerProvider = finishHandlerProvider;
  }

  /**
   * Each call makes a new view model, because newInstance uses new. The five providers are queried
   * again every time.
   */
  public PaymentConfirm3DSViewModel get() {
    return newInstance(storeConfigProvider.get(), paymentInteractorProvider.get(), webViewFacadeProvider.get(), routerProvider.get(), finishHandlerProvider.get());
  }

  public static PaymentConfirm3DSViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider, Provider<Router> routerProvider,
      Provider<FinishPaymentHandler> finishHandlerProvider) {
    return new PaymentConfirm3DSViewModel_Factory(storeConfigProvider, paymentInteractorProvider, webViewFacadeProvider, routerProvider, finishHandlerProvider);
  }

  public static PaymentConfirm3DSViewModel newInstance(StoreConfig storeConfig,
      PaymentInteractor paymentInteractor, WebViewFacadeProvider webViewFacadeProvider,
      Router router, FinishPaymentHandler finishHandler) {
    return new PaymentConfirm3DSViewModel(storeConfig, paymentInteractor, webViewFacadeProvider, router, finishHandler);
  }
}
