/*
 * Adapts AddCardViewModel_Factory to the AddCardViewModel.Factory interface, so callers of
 * create() get a new view model from the delegate's get().
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddCardViewModel_Factory_Impl implements AddCardViewModel.Factory {
  private final AddCardViewModel_Factory delegateFactory;

  AddCardViewModel_Factory_Impl(AddCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddCardViewModel create() {
    return delegateFactory.get();
  }

  /**
   * InstanceFactory fixes one adapter instance, so every get on the returned Provider yields the
   * same Factory object.
   */
  public static Provider<AddCardViewModel.Factory> create(AddCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddCardViewModel_Factory_Impl(delegateFactory));
  }
}
