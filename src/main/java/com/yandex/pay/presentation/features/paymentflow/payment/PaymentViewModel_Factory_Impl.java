/*
 * Exposes PaymentViewModel_Factory through the PaymentViewModel.Factory interface. create() takes
 * no arguments and returns delegateFactory.get(), a fresh view model each time.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory_Impl implements PaymentViewModel.Factory {
  private final PaymentViewModel_Factory delegateFactory;

  PaymentViewModel_Factory_Impl(PaymentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wrapped by InstanceFactory, so every get() on the returned Provider yields this same adapter.
   */
  public static Provider<PaymentViewModel.Factory> create(
      PaymentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentViewModel_Factory_Impl(delegateFactory));
  }
}
