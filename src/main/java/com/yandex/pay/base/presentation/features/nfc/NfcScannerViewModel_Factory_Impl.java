/*
 * Adapts NfcScannerViewModel_Factory to the NfcScannerViewModel.Factory interface. The no-argument
 * create forwards to the delegate's get, so each call yields a new view model. The static create
 * wraps one adapter in a Dagger InstanceFactory, giving a Provider that hands back that same
 * adapter every time.
 */
package com.yandex.pay.base.presentation.features.nfc;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NfcScannerViewModel_Factory_Impl implements NfcScannerViewModel.Factory {
  private final NfcScannerViewModel_Factory delegateFactory;

  NfcScannerViewModel_Factory_Impl(NfcScannerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NfcScannerViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<NfcScannerViewModel.Factory> create(
      NfcScannerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NfcScannerViewModel_Factory_Impl(delegateFactory));
  }
}
