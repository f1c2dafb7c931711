/*
 * Adapts the 3-D Secure confirmation factory to OneButtonPaymentConfirm3DSViweModel.Factory, so a
 * no-argument create() returns a new view model through delegateFactory.get().
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OneButtonPaymentConfirm3DSViweModel_Factory_Impl implements OneButtonPaymentConfirm3DSViweModel.Factory {
  private final OneButtonPaymentConfirm3DSViweModel_Factory delegateFactory;

  OneButtonPaymentConfirm3DSViweModel_Factory_Impl(
      OneButtonPaymentConfirm3DSViweModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OneButtonPaymentConfirm3DSViweModel create() {
    return delegateFactory.get();
  }

  public static Provider<OneButtonPaymentConfirm3DSViweModel.Factory> create(
      OneButtonPaymentConfirm3DSViweModel_Factory delegateFactory) {
    // InstanceFactory returns this one Impl on every get(), while each create() on it still builds
    // a new view model.
    return InstanceFactory.create(new OneButtonPaymentConfirm3DSViweModel_Factory_Impl(delegateFactory));
  }
}
