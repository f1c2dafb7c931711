/*
 * Builds NetworkSnackBarViewModel instances from four injected providers and needs no runtime
 * arguments. The providers are stored once at construction. Every get() call resolves each
 * provider and passes the four values to newInstance, so each call yields a new view model.
 * Whether its dependencies are shared with earlier view models depends on how the providers are
 * scoped.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver;

import javax.inject.Provider;

public final class NetworkSnackBarViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public NetworkSnackBarViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  public static NetworkSnackBarViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<Router> routerProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new NetworkSnackBarViewModel_Factory(storeConfigProvider, routerProvider, networkConnectionObserverProvider, networkConnectionProvider);
  }

  /**
   * Constructs the view model directly from ready values without touching any provider, and the
   * argument order here must match the view model's constructor.
   */
  public static NetworkSnackBarViewModel newInstance(StoreConfig storeConfig, Router router,
      NetworkConnectionObserver networkConnectionObserver, NetworkConnection networkConnection) {
    return new NetworkSnackBarViewModel(storeConfig, router, networkConnectionObserver, networkConnection);
  }

  /**
   * Resolves the providers in constructor order on every call (store config, router, observer,
   * connection), and nothing is cached between calls.
   */
  public NetworkSnackBarViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), networkConnectionObserverProvider.get(), networkConnectionProvider.get());
  }
}
