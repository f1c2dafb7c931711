/*
 * Builds AuthScreenSetupImpl objects for Dagger from four providers: context, router, finish
 * payment handler and pay flow. The providers are stored at construction and only asked for values
 * when get() runs, so each new AuthScreenSetupImpl takes whatever the providers return at that
 * moment.
 */
package com.yandex.pay.presentation.features.auth;

import android.content.Context;

import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.main.PayFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthScreenSetupImpl_Factory implements Factory<AuthScreenSetupImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

  private final Provider<PayFlow> payFlowProvider;

  public AuthScreenSetupImpl_Factory(Provider<Context> contextProvider,
      Provider<Router> routerProvider, Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<PayFlow> payFlowProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    this.payFlowProvider = payFlowProvider;
  }

  @Override
  public AuthScreenSetupImpl get() {
    // The four values are fetched in constructor order and handed to newInstance, which holds the
    // only constructor call, so a change to AuthScreenSetupImpl's signature is mirrored there.
    return newInstance(contextProvider.get(), routerProvider.get(), finishPaymentHandlerProvider.get(), payFlowProvider.get());
  }

  public static AuthScreenSetupImpl_Factory create(Provider<Context> contextProvider,
      Provider<Router> routerProvider, Provider<FinishPaymentHandler> finishPaymentHandlerProvider,
      Provider<PayFlow> payFlowProvider) {
    return new AuthScreenSetupImpl_Factory(contextProvider, routerProvider, finishPaymentHandlerProvider, payFlowProvider);
  }

  /**
   * Lets callers that already hold all four values skip the providers.
   */
  public static AuthScreenSetupImpl newInstance(Context context, Router router,
      FinishPaymentHandler finishPaymentHandler, PayFlow payFlow) {
    return new AuthScreenSetupImpl(context, router, finishPaymentHandler, payFlow);
  }
}
