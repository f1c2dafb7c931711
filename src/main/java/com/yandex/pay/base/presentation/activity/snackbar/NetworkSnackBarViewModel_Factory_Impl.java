/*
 * Adapts NetworkSnackBarViewModel_Factory to the view model's own Factory interface, giving
 * callers a no-argument create() that forwards to the delegate's get().
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NetworkSnackBarViewModel_Factory_Impl implements NetworkSnackBarViewModel.Factory {
  private final NetworkSnackBarViewModel_Factory delegateFactory;

  NetworkSnackBarViewModel_Factory_Impl(NetworkSnackBarViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NetworkSnackBarViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one new adapter in a Provider that returns that same adapter on every get().
   */
  public static Provider<NetworkSnackBarViewModel.Factory> create(
      NetworkSnackBarViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NetworkSnackBarViewModel_Factory_Impl(delegateFactory));
  }
}
