/*
 * Adapts CartViewModel_Factory to CartViewModel.Factory, forwarding each create call and its
 * SavedStateHandle to the delegate's get.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CartViewModel_Factory_Impl implements CartViewModel.Factory {
  private final CartViewModel_Factory delegateFactory;

  CartViewModel_Factory_Impl(CartViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CartViewModel create(SavedStateHandle stateHandle) {
    return delegateFactory.get(stateHandle);
  }

  /**
   * Returns a Provider that always yields the single adapter built here around the given delegate.
   */
  public static Provider<CartViewModel.Factory> create(CartViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CartViewModel_Factory_Impl(delegateFactory));
  }
}
