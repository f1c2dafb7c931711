/*
 * Implements LoginOnBoardingViewModel.Factory by forwarding each create(handle) call, with its
 * SavedStateHandle, to LoginOnBoardingViewModel_Factory.get.
 */
package com.yandex.pay.presentation.features.onboarding;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoginOnBoardingViewModel_Factory_Impl implements LoginOnBoardingViewModel.Factory {
  private final LoginOnBoardingViewModel_Factory delegateFactory;

  LoginOnBoardingViewModel_Factory_Impl(LoginOnBoardingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginOnBoardingViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * The returned provider gives out this one adapter on every get(), so all injection sites share
   * it.
   */
  public static Provider<LoginOnBoardingViewModel.Factory> create(
      LoginOnBoardingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LoginOnBoardingViewModel_Factory_Impl(delegateFactory));
  }
}
