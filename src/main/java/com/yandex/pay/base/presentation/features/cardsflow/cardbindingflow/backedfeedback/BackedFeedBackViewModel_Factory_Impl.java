/*
 * Adapts BackedFeedBackViewModel_Factory to the BackedFeedBackViewModel.Factory interface, and
 * exposes that adapter as a Dagger Provider that always returns the same adapter object.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackedFeedBackViewModel_Factory_Impl implements BackedFeedBackViewModel.Factory {
  private final BackedFeedBackViewModel_Factory delegateFactory;

  BackedFeedBackViewModel_Factory_Impl(BackedFeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackedFeedBackViewModel create() {
    // Each create yields a new view model, since the delegate resolves its providers again.
    return delegateFactory.get();
  }

  public static Provider<BackedFeedBackViewModel.Factory> create(
      BackedFeedBackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BackedFeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
