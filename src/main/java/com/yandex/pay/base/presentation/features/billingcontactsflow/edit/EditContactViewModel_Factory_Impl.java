/*
 * Implements EditContactViewModel.Factory by passing create(savedStateHandle) through to
 * EditContactViewModel_Factory.get, which adds the nine injected dependencies and returns a new
 * view model.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditContactViewModel_Factory_Impl implements EditContactViewModel.Factory {
  private final EditContactViewModel_Factory delegateFactory;

  EditContactViewModel_Factory_Impl(EditContactViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditContactViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Exposes one adapter through a Provider that returns that same adapter on every request.
   */
  public static Provider<EditContactViewModel.Factory> create(
      EditContactViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditContactViewModel_Factory_Impl(delegateFactory));
  }
}
