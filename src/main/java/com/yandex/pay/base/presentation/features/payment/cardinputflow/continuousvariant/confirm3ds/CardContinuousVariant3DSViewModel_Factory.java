/*
 * Builds CardContinuousVariant3DSViewModel instances from six injected providers. The constructor
 * and the static create method only store the providers, so no dependency is resolved while the
 * factory itself is being built. Each call to get asks every provider for a value at that moment
 * and hands the six values to newInstance. newInstance in turn calls the view model constructor.
 * Callers that already hold the dependencies can call newInstance directly and skip the providers
 * entirely.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.confirm3ds.WebViewFacadeProvider;
import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class CardContinuousVariant3DSViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<WebViewFacadeProvider> webViewFacadeProvider;

  private final Provider<ISharedScreensSetup> sharedScreensSetupProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<Router> routerProvider;

  public CardContinuousVariant3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<ISharedScreensSetup> sharedScreensSetupProvider,
      Provider<Metrica> metricaProvider, Provider<Router> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
    this.sharedScreensSetupProvider = sharedScreensSetupProvider;
    this.metricaProvider = metricaProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Equivalent to calling the constructor, with no checks added. A null provider is therefore
   * accepted here and only fails later, when get calls get on it.
   */
  public static CardContinuousVariant3DSViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<ISharedScreensSetup> sharedScreensSetupProvider,
      Provider<Metrica> metricaProvider, Provider<Router> routerProvider) {
    return new CardContinuousVariant3DSViewModel_Factory(storeConfigProvider, cardBindingInteractorProvider, webViewFacadeProvider, sharedScreensSetupProvider, metricaProvider, routerProvider);
  }

  /**
   * Passes its arguments straight to the view model constructor in the order received. It keeps no
   * reference to them, and the factory's own fields play no part in this call.
   */
  public static CardContinuousVariant3DSViewModel newInstance(StoreConfig storeConfig,
      CardBindingInteractor cardBindingInteractor, WebViewFacadeProvider webViewFacadeProvider,
      ISharedScreensSetup sharedScreensSetup, Metrica metrica, Router router) {
    return new CardContinuousVariant3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, sharedScreensSetup, metrica, router);
  }

  /**
   * Resolves all six providers again on every call and always constructs a new view model. Two
   * calls therefore never return the same view model, even when a provider hands out a shared
   * dependency. A provider that throws stops construction before the view model exists.
   */
  public CardContinuousVariant3DSViewModel get() {
    return newInstance(storeConfigProvider.get(), cardBindingInteractorProvider.get(), webViewFacadeProvider.get(), sharedScreensSetupProvider.get(), metricaProvider.get(), routerProvider.get());
  }
}
