/*
 * Builds a PayFlow from PaymentData by fetching PaymentData from its provider on each get() and
 * passing it to the companion's providesPayFlow, with no module instance stored.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.presentation.main.PayFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityScopeModule_Companion_ProvidesPayFlowFactory implements Factory<PayFlow> {
  private final Provider<PaymentData> paymentDataProvider;

  public ActivityScopeModule_Companion_ProvidesPayFlowFactory(
      Provider<PaymentData> paymentDataProvider) {
    this.paymentDataProvider = paymentDataProvider;
  }

  @Override
  public PayFlow get() {
    return providesPayFlow(paymentDataProvider.get());
  }

  public static ActivityScopeModule_Companion_ProvidesPayFlowFactory create(
      Provider<PaymentData> paymentDataProvider) {
    return new ActivityScopeModule_Companion_ProvidesPayFlowFactory(paymentDataProvider);
  }

  /**
   * Static entry for callers that already hold a PaymentData; a null from the companion method
   * throws NullPointerException instead of being returned.
   */
  public static PayFlow providesPayFlow(PaymentData paymentData) {
    return Preconditions.checkNotNullFromProvides(ActivityScopeModule.Companion.providesPayFlow(paymentData));
  }
}
