/*
 * Exposes FeedBackViewModel_Factory through the FeedBackViewModel.Factory interface, so callers
 * can build a view model with a no-argument create. Each create forwards to the delegate's get.
 * The static create wraps a single adapter in an InstanceFactory provider that keeps returning
 * that adapter.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FeedBackViewModel_Factory_Impl implements FeedBackViewModel.Factory {
  private final FeedBackViewModel_Factory delegateFactory;

  FeedBackViewModel_Factory_Impl(FeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedBackViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<FeedBackViewModel.Factory> create(
      FeedBackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
