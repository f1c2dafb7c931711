/*
 * Implements CardInputContinuousViewModelGraph.Factory on top of
 * CardInputContinuousViewModelGraph_Factory. The instance create method takes no input and returns
 * the delegate's get result, so every call produces a new graph. The static create builds one
 * adapter and wraps it with InstanceFactory, so the returned Provider hands out that same adapter
 * each time.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputContinuousViewModelGraph_Factory_Impl implements CardInputContinuousViewModelGraph.Factory {
  private final CardInputContinuousViewModelGraph_Factory delegateFactory;

  /**
   * Package-private, so code outside this package can obtain the adapter only through the static
   * create.
   */
  CardInputContinuousViewModelGraph_Factory_Impl(
      CardInputContinuousViewModelGraph_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputContinuousViewModelGraph create() {
    return delegateFactory.get();
  }

  public static Provider<CardInputContinuousViewModelGraph.Factory> create(
      CardInputContinuousViewModelGraph_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputContinuousViewModelGraph_Factory_Impl(delegateFactory));
  }
}
