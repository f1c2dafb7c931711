/*
 * Builds ExternalLinkViewModel instances from a per-call SavedStateHandle plus a StoreConfig and
 * Router read from stored providers. get resolves both providers and delegates to newInstance,
 * which fixes the constructor order as config, handle, router.
 */
package com.yandex.pay.base.presentation.features.externallink;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ExternalLinkViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  public ExternalLinkViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
  }

  public static ExternalLinkViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<Router> routerProvider) {
    return new ExternalLinkViewModel_Factory(storeConfigProvider, routerProvider);
  }

  /**
   * Direct path with ready dependencies. The handle sits between config and router, matching the
   * view model constructor.
   */
  public static ExternalLinkViewModel newInstance(StoreConfig storeConfig,
      SavedStateHandle stateHandle, Router router) {
    return new ExternalLinkViewModel(storeConfig, stateHandle, router);
  }

  /**
   * Reads both providers afresh on every call. Sharing of the config or router across view models
   * depends on how those providers scope them.
   */
  public ExternalLinkViewModel get(SavedStateHandle stateHandle) {
    return newInstance(storeConfigProvider.get(), stateHandle, routerProvider.get());
  }
}
