/*
 * Adapts CheckoutWebViewViewModel_Factory to the CheckoutWebViewViewModel.Factory interface, so
 * each create() call gives a new view model.
 */
package com.yandex.pay.presentation.features.checkoutwebview;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CheckoutWebViewViewModel_Factory_Impl implements CheckoutWebViewViewModel.Factory {
  private final CheckoutWebViewViewModel_Factory delegateFactory;

  CheckoutWebViewViewModel_Factory_Impl(CheckoutWebViewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckoutWebViewViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps a single adapter in an InstanceFactory, a provider that returns that same adapter on
   * every get().
   */
  public static Provider<CheckoutWebViewViewModel.Factory> create(
      CheckoutWebViewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CheckoutWebViewViewModel_Factory_Impl(delegateFactory));
  }
}
