/*
 * Adapts CardContinuousVariant3DSViewModel_Factory to the view model's own Factory interface. The
 * create override just calls the delegate's get, so every call builds a new view model. The static
 * create wraps a single adapter in a Dagger InstanceFactory, which returns that same adapter each
 * time it is asked.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardContinuousVariant3DSViewModel_Factory_Impl implements CardContinuousVariant3DSViewModel.Factory {
  private final CardContinuousVariant3DSViewModel_Factory delegateFactory;

  CardContinuousVariant3DSViewModel_Factory_Impl(
      CardContinuousVariant3DSViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardContinuousVariant3DSViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CardContinuousVariant3DSViewModel.Factory> create(
      CardContinuousVariant3DSViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardContinuousVariant3DSViewModel_Factory_Impl(delegateFactory));
  }
}
