/*
 * Exposes ReturnVariantFeedBackViewModel_Factory through the view model's Factory interface. The
 * create override delegates to get, so each call yields a new view model. The static create wraps
 * one adapter in an InstanceFactory, which always returns that same adapter.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReturnVariantFeedBackViewModel_Factory_Impl implements ReturnVariantFeedBackViewModel.Factory {
  private final ReturnVariantFeedBackViewModel_Factory delegateFactory;

  ReturnVariantFeedBackViewModel_Factory_Impl(
      ReturnVariantFeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReturnVariantFeedBackViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<ReturnVariantFeedBackViewModel.Factory> create(
      ReturnVariantFeedBackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReturnVariantFeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
