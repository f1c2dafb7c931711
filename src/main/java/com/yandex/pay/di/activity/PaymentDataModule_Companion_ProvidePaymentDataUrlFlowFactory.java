/*
 * Derives a PaymentData.PaymentUrlFlowData from PaymentData through the companion's
 * providePaymentDataUrlFlow. Each get() fetches PaymentData from its provider again before
 * converting it, with no module instance stored.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory implements Factory<PaymentData.PaymentUrlFlowData> {
  private final Provider<PaymentData> paymentDataProvider;

  public PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory(
      Provider<PaymentData> paymentDataProvider) {
    this.paymentDataProvider = paymentDataProvider;
  }

  @Override
  public PaymentData.PaymentUrlFlowData get() {
    return providePaymentDataUrlFlow(paymentDataProvider.get());
  }

  public static PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory create(
      Provider<PaymentData> paymentDataProvider) {
    return new PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory(paymentDataProvider);
  }

  /**
   * Whatever the companion does for PaymentData lacking url-flow data, a null result ends here
   * with NullPointerException rather than reaching the caller.
   */
  public static PaymentData.PaymentUrlFlowData providePaymentDataUrlFlow(PaymentData paymentData) {
    return Preconditions.checkNotNullFromProvides(PaymentDataModule.Companion.providePaymentDataUrlFlow(paymentData));
  }
}
