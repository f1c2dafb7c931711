/*
 * Puts CardInputReturnVariantViewModelGraph_Factory behind the graph's Factory interface. The
 * create override forwards to the delegate's get, giving a fresh graph per call. The static create
 * wraps one adapter in an InstanceFactory, which returns that single adapter on every request.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputReturnVariantViewModelGraph_Factory_Impl implements CardInputReturnVariantViewModelGraph.Factory {
  private final CardInputReturnVariantViewModelGraph_Factory delegateFactory;

  CardInputReturnVariantViewModelGraph_Factory_Impl(
      CardInputReturnVariantViewModelGraph_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputReturnVariantViewModelGraph create() {
    return delegateFactory.get();
  }

  public static Provider<CardInputReturnVariantViewModelGraph.Factory> create(
      CardInputReturnVariantViewModelGraph_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputReturnVariantViewModelGraph_Factory_Impl(delegateFactory));
  }
}
