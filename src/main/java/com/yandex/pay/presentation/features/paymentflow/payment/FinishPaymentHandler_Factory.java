/*
 * Builds FinishPaymentHandler instances from a router, a Metrica instance and a payment result
 * repository, each held as a Provider. create only wraps the providers, and newInstance calls the
 * constructor directly. get() resolves each provider and passes the values to newInstance, so
 * every get() call returns a new handler.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishPaymentHandler_Factory implements Factory<FinishPaymentHandler> {
  private final Provider<Router> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IPaymentResultRepository> resultRepositoryProvider;

  public FinishPaymentHandler_Factory(Provider<Router> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<IPaymentResultRepository> resultRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.resultRepositoryProvider = resultRepositoryProvider;
  }

  public static FinishPaymentHandler_Factory create(Provider<Router> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<IPaymentResultRepository> resultRepositoryProvider) {
    return new FinishPaymentHandler_Factory(routerProvider, metricaProvider, resultRepositoryProvider);
  }

  /**
   * The order router, metrica, resultRepository must match the FinishPaymentHandler constructor.
   * This path lets a caller that already holds the values skip the providers, and it applies no
   * null check.
   */
  public static FinishPaymentHandler newInstance(Router router, Metrica metrica,
      IPaymentResultRepository resultRepository) {
    return new FinishPaymentHandler(router, metrica, resultRepository);
  }

  @Override
  public FinishPaymentHandler get() {
    return newInstance(routerProvider.get(), metricaProvider.get(), resultRepositoryProvider.get());
  }
}
