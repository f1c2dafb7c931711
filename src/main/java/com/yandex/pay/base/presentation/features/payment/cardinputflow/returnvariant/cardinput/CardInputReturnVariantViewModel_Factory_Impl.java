/*
 * Exposes CardInputReturnVariantViewModel_Factory through the view model's Factory interface. The
 * create override passes the caller's SavedStateHandle on to the delegate's get and returns the
 * new view model. The static create wraps one adapter in an InstanceFactory, which always returns
 * that same adapter.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputReturnVariantViewModel_Factory_Impl implements CardInputReturnVariantViewModel.Factory {
  private final CardInputReturnVariantViewModel_Factory delegateFactory;

  CardInputReturnVariantViewModel_Factory_Impl(
      CardInputReturnVariantViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputReturnVariantViewModel create(SavedStateHandle savedStateHandle) {
    // The handle is forwarded untouched. Each call therefore builds a separate view model bound to
    // the handle given here.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<CardInputReturnVariantViewModel.Factory> create(
      CardInputReturnVariantViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputReturnVariantViewModel_Factory_Impl(delegateFactory));
  }
}
