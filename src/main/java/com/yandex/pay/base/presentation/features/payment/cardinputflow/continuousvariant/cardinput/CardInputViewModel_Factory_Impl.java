/*
 * Adapts CardInputViewModel_Factory to CardInputViewModel.Factory, whose create takes the
 * SavedStateHandle that the delegate cannot obtain from its providers. create forwards that handle
 * to the delegate's get unchanged, so each call builds a new view model bound to the given handle.
 * The static create wraps one adapter in an InstanceFactory provider that returns that adapter
 * each time.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputViewModel_Factory_Impl implements CardInputViewModel.Factory {
  private final CardInputViewModel_Factory delegateFactory;

  CardInputViewModel_Factory_Impl(CardInputViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<CardInputViewModel.Factory> create(
      CardInputViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputViewModel_Factory_Impl(delegateFactory));
  }
}
