/*
 * Builds NfcScannerViewModel instances from a Router and a Metrica, each held as a javax.inject
 * provider. Every get call asks the router provider and then the metrica provider for a value and
 * passes both to newInstance, which calls the view model constructor directly, so each call
 * returns a new view model.
 */
package com.yandex.pay.base.presentation.features.nfc;

import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class NfcScannerViewModel_Factory {
  private final Provider<Router> routerProvider;

  private final Provider<Metrica> metricaProvider;

  public NfcScannerViewModel_Factory(Provider<Router> routerProvider,
      Provider<Metrica> metricaProvider) {
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
  }

  public static NfcScannerViewModel_Factory create(Provider<Router> routerProvider,
      Provider<Metrica> metricaProvider) {
    return new NfcScannerViewModel_Factory(routerProvider, metricaProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds a Router and a Metrica
   * can build the view model without any provider lookups.
   */
  public static NfcScannerViewModel newInstance(Router router, Metrica metrica) {
    return new NfcScannerViewModel(router, metrica);
  }

  public NfcScannerViewModel get() {
    return newInstance(routerProvider.get(), metricaProvider.get());
  }
}
