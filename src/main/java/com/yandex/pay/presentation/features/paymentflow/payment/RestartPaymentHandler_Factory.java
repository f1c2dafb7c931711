/*
 * Builds RestartPaymentHandler instances from a router, a payment result repository and a
 * FormIdHolder, each supplied through a Provider. create and the constructor only store the
 * providers. get() resolves the three in that order and hands them to newInstance, which calls the
 * constructor, so each get() yields a new handler.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestartPaymentHandler_Factory implements Factory<RestartPaymentHandler> {
  private final Provider<Router> routerProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<FormIdHolder> formIdHolderProvider;

  public RestartPaymentHandler_Factory(Provider<Router> routerProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<FormIdHolder> formIdHolderProvider) {
    this.routerProvider = routerProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.formIdHolderProvider = formIdHolderProvider;
  }

  public static RestartPaymentHandler_Factory create(Provider<Router> routerProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<FormIdHolder> formIdHolderProvider) {
    return new RestartPaymentHandler_Factory(routerProvider, paymentResultRepositoryProvider, formIdHolderProvider);
  }

  /**
   * Entry point for callers that already hold the three values. Their order must match the
   * RestartPaymentHandler constructor, and no null check is applied.
   */
  public static RestartPaymentHandler newInstance(Router router,
      IPaymentResultRepository paymentResultRepository, FormIdHolder formIdHolder) {
    return new RestartPaymentHandler(router, paymentResultRepository, formIdHolder);
  }

  @Override
  public RestartPaymentHandler get() {
    // If the router provider throws, the repository and FormIdHolder providers are never asked,
    // because arguments are evaluated left to right.
    return newInstance(routerProvider.get(), paymentResultRepositoryProvider.get(), formIdHolderProvider.get());
  }
}
