/*
 * Builds CheckoutWebViewViewModel objects from eight providers: store config, router, Pay API base
 * URL, checkout URL generation use case, web message handler, serializer, payment result
 * repository and finish payment handler. Unlike AuthScreenSetupImpl_Factory it does not implement
 * Dagger's Factory interface. CheckoutWebViewViewModel_Factory_Impl wraps it and sends its
 * no-argument create() here to get(). The providers are kept from construction and resolved only
 * inside get().
 */
package com.yandex.pay.presentation.features.checkoutwebview;

import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase;
import com.yandex.pay.checkout.domain.WebMessageHandler;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

public final class CheckoutWebViewViewModel_Factory {
  /**
   * Each provider field is final and set once by the constructor. None is null-checked here, so a
   * null provider only shows up as a NullPointerException when get() runs.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<PayApiBaseUrl> payApiBaseUrlProvider;

  private final Provider<CheckoutUrlGenerationUseCase> checkoutUrlGenerationUseCaseProvider;

  private final Provider<WebMessageHandler> webMessageHandlerProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  public CheckoutWebViewViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<PayApiBaseUrl> payApiBaseUrlProvider,
      Provider<CheckoutUrlGenerationUseCase> checkoutUrlGenerationUseCaseProvider,
      Provider<WebMessageHandler> webMessageHandlerProvider,
      Provider<Serializer> serializerProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.payApiBaseUrlProvider = payApiBaseUrlProvider;
    this.checkoutUrlGenerationUseCaseProvider = checkoutUrlGenerationUseCaseProvider;
    this.webMessageHandlerProvider = webMessageHandlerProvider;
    this.serializerProvider = serializerProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
  }

  /**
   * Resolves all eight providers on every call, in the order listed. Because newInstance uses new,
   * two calls always give two separate view models. Whether the dependencies inside them are
   * shared depends on how each provider is bound.
   */
  public CheckoutWebViewViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), payApiBaseUrlProvider.get(), checkoutUrlGenerationUseCaseProvider.get(), webMessageHandlerProvider.get(), serializerProvider.get(), paymentResultRepositoryProvider.get(), finishPaymentHandlerProvider.get());
  }

  /**
   * Static alias for the constructor, so wiring code can build the factory without using new
   * itself.
   */
  public static CheckoutWebViewViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<PayApiBaseUrl> payApiBaseUrlProvider,
      Provider<CheckoutUrlGenerationUseCase> checkoutUrlGenerationUseCaseProvider,
      Provider<WebMessageHandler> webMessageHandlerProvider,
      Provider<Serializer> serializerProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<FinishPaymentHandler> finishPaymentHandlerProvider) {
    return new CheckoutWebViewViewModel_Factory(storeConfigProvider, routerProvider, payApiBaseUrlProvider, checkoutUrlGenerationUseCaseProvider, webMessageHandlerProvider, serializerProvider, paymentResultRepositoryProvider, finishPaymentHandlerProvider);
  }

  /**
   * Entry point that takes values already resolved. If the view model constructor changes, the
   * argument order must be changed here and in get() together.
   */
  public static CheckoutWebViewViewModel newInstance(StoreConfig storeConfig, Router router,
      PayApiBaseUrl payApiBaseUrl,
      CheckoutUrlGenerationUseCase checkoutUrlGenerationUseCase,
      WebMessageHandler webMessageHandler, Serializer serializer,
      IPaymentResultRepository paymentResultRepository, FinishPaymentHandler finishPaymentHandler) {
    return new CheckoutWebViewViewModel(storeConfig, router, payApiBaseUrl, checkoutUrlGenerationUseCase, webMessageHandler, serializer, paymentResultRepository, finishPaymentHandler);
  }
}
