/*
 * Derives a PaymentData.CartFlowData from PaymentData through the companion's
 * providePaymentDataCartFlow. Each get() fetches PaymentData from its provider again before
 * converting it, with no module instance stored.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory implements Factory<PaymentData.CartFlowData> {
  private final Provider<PaymentData> paymentDataProvider;

  public PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory(
      Provider<PaymentData> paymentDataProvider) {
    this.paymentDataProvider = paymentDataProvider;
  }

  @Override
  public PaymentData.CartFlowData get() {
    return providePaymentDataCartFlow(paymentDataProvider.get());
  }

  public static PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory create(
      Provider<PaymentData> paymentDataProvider) {
    return new PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory(paymentDataProvider);
  }

  /**
   * Whatever the companion does for PaymentData lacking cart-flow data, a null result ends here
   * with NullPointerException rather than reaching the caller.
   */
  public static PaymentData.CartFlowData providePaymentDataCartFlow(PaymentData paymentData) {
    return Preconditions.checkNotNullFromProvides(PaymentDataModule.Companion.providePaymentDataCartFlow(paymentData));
  }
}
