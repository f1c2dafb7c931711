/*
 * Adapts the graph view model factory to OneButtonPaymentGraphViewModel.Factory, so a no-argument
 * create() yields a new view model through delegateFactory.get().
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OneButtonPaymentGraphViewModel_Factory_Impl implements OneButtonPaymentGraphViewModel.Factory {
  private final OneButtonPaymentGraphViewModel_Factory delegateFactory;

  OneButtonPaymentGraphViewModel_Factory_Impl(OneButtonPaymentGraphViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OneButtonPaymentGraphViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<OneButtonPaymentGraphViewModel.Factory> create(
      OneButtonPaymentGraphViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this same Impl on every get(), while each create() on it still
    // builds a fresh view model.
    return InstanceFactory.create(new OneButtonPaymentGraphViewModel_Factory_Impl(delegateFactory));
  }
}
