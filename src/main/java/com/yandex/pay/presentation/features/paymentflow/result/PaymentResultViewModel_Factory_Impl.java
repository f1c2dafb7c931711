/*
 * Adapts the delegate factory to the PaymentResultViewModel.Factory interface, so callers ask for
 * a view model through create() while the delegate supplies every dependency.
 */
package com.yandex.pay.presentation.features.paymentflow.result;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentResultViewModel_Factory_Impl implements PaymentResultViewModel.Factory {
  private final PaymentResultViewModel_Factory delegateFactory;

  PaymentResultViewModel_Factory_Impl(PaymentResultViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentResultViewModel create() {
    // Each call builds a new view model through the delegate's get.
    return delegateFactory.get();
  }

  /**
   * InstanceFactory wraps this single adapter, so the returned Provider hands back the same
   * Factory object on every get.
   */
  public static Provider<PaymentResultViewModel.Factory> create(
      PaymentResultViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentResultViewModel_Factory_Impl(delegateFactory));
  }
}
