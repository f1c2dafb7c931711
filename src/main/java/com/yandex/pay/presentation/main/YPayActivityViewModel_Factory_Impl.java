/*
 * Adapts the delegate factory to YPayActivityViewModel.Factory, so a caller holding a
 * SavedStateHandle gets a view model through create(handle).
 */
package com.yandex.pay.presentation.main;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class YPayActivityViewModel_Factory_Impl implements YPayActivityViewModel.Factory {
  private final YPayActivityViewModel_Factory delegateFactory;

  YPayActivityViewModel_Factory_Impl(YPayActivityViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YPayActivityViewModel create(SavedStateHandle savedStateHandle) {
    // The handle is forwarded unchanged; every other dependency comes from the delegate's
    // providers.
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps one adapter with InstanceFactory, so the Provider returns that same Factory object each
   * time.
   */
  public static Provider<YPayActivityViewModel.Factory> create(
      YPayActivityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YPayActivityViewModel_Factory_Impl(delegateFactory));
  }
}
