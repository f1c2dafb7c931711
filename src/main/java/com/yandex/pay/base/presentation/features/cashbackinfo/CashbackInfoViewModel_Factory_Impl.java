/*
 * Adapts CashbackInfoViewModel_Factory to the CashbackInfoViewModel.Factory interface. Each create
 * call and its SavedStateHandle are forwarded unchanged to the delegate's get.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CashbackInfoViewModel_Factory_Impl implements CashbackInfoViewModel.Factory {
  private final CashbackInfoViewModel_Factory delegateFactory;

  CashbackInfoViewModel_Factory_Impl(CashbackInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CashbackInfoViewModel create(SavedStateHandle stateHandle) {
    return delegateFactory.get(stateHandle);
  }

  /**
   * Builds a single adapter and wraps it in InstanceFactory, so the returned Provider gives back
   * that same adapter on every get.
   */
  public static Provider<CashbackInfoViewModel.Factory> create(
      CashbackInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CashbackInfoViewModel_Factory_Impl(delegateFactory));
  }
}
