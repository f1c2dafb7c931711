/*
 * Adapts BillingContactListViewModel_Factory to BillingContactListViewModel.Factory.
 * create(savedStateHandle) forwards the handle to the delegate's get, which supplies the five
 * injected dependencies.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BillingContactListViewModel_Factory_Impl implements BillingContactListViewModel.Factory {
  private final BillingContactListViewModel_Factory delegateFactory;

  BillingContactListViewModel_Factory_Impl(BillingContactListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BillingContactListViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps a single new adapter around the given delegate and exposes it through a Provider that
   * always returns that same adapter.
   */
  public static Provider<BillingContactListViewModel.Factory> create(
      BillingContactListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BillingContactListViewModel_Factory_Impl(delegateFactory));
  }
}
