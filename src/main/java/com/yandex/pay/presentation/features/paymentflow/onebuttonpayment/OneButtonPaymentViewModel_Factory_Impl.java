package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts OneButtonPaymentViewModel_Factory to OneButtonPaymentViewModel.Factory, so create() with
 * no arguments builds a new view model via delegateFactory.get().
 */
public final class OneButtonPaymentViewModel_Factory_Impl implements OneButtonPaymentViewModel.Factory {
  private final OneButtonPaymentViewModel_Factory delegateFactory;

  OneButtonPaymentViewModel_Factory_Impl(OneButtonPaymentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OneButtonPaymentViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<OneButtonPaymentViewModel.Factory> create(
      OneButtonPaymentViewModel_Factory delegateFactory) {
    // InstanceFactory yields this same Impl on every get(); only create() builds new view models.
    return InstanceFactory.create(new OneButtonPaymentViewModel_Factory_Impl(delegateFactory));
  }
}
