/*
 * Adapts PaymentGraphViewModel_Factory to the PaymentGraphViewModel.Factory interface, so create()
 * returns delegateFactory.get().
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentGraphViewModel_Factory_Impl implements PaymentGraphViewModel.Factory {
  private final PaymentGraphViewModel_Factory delegateFactory;

  PaymentGraphViewModel_Factory_Impl(PaymentGraphViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentGraphViewModel create() {
    return delegateFactory.get();
  }

  /**
   * InstanceFactory makes the returned Provider hand out this same adapter on every get(). The
   * constructor is package-private, which leaves this method as the way to obtain one from outside
   * the package.
   */
  public static Provider<PaymentGraphViewModel.Factory> create(
      PaymentGraphViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentGraphViewModel_Factory_Impl(delegateFactory));
  }
}
