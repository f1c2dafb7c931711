/*
 * Assembles an OrderByUrlDetailsRepository from a cache, a GetOrderByUrlUseCase and the URL-flow
 * payment data. The cache and use case are resolved eagerly on each get(), while the payment data
 * is wrapped in a Lazy so it is obtained only when the repository first asks for it.
 */
package com.yandex.pay.domain.repositories.order;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderByUrlDetailsRepository_Factory implements Factory<OrderByUrlDetailsRepository> {
  private final Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider;

  private final Provider<GetOrderByUrlUseCase> getOrderByUrlUseCaseProvider;

  // This factory never calls this provider itself; resolution is deferred to the Lazy built in
  // get().
  private final Provider<PaymentData.PaymentUrlFlowData> paymentUrlFlowDataProvider;

  public OrderByUrlDetailsRepository_Factory(
      Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider,
      Provider<GetOrderByUrlUseCase> getOrderByUrlUseCaseProvider,
      Provider<PaymentData.PaymentUrlFlowData> paymentUrlFlowDataProvider) {
    this.orderByUrlDetailsCacheProvider = orderByUrlDetailsCacheProvider;
    this.getOrderByUrlUseCaseProvider = getOrderByUrlUseCaseProvider;
    this.paymentUrlFlowDataProvider = paymentUrlFlowDataProvider;
  }

  @Override
  public OrderByUrlDetailsRepository get() {
    // DoubleCheck.lazy calls the provider at most once and then returns the cached value; a fresh
    // Lazy is made per get(), so each repository resolves the payment data on its own.
    return newInstance(orderByUrlDetailsCacheProvider.get(), getOrderByUrlUseCaseProvider.get(), DoubleCheck.lazy(paymentUrlFlowDataProvider));
  }

  public static OrderByUrlDetailsRepository_Factory create(
      Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider,
      Provider<GetOrderByUrlUseCase> getOrderByUrlUseCaseProvider,
      Provider<PaymentData.PaymentUrlFlowData> paymentUrlFlowDataProvider) {
    return new OrderByUrlDetailsRepository_Factory(orderByUrlDetailsCacheProvider, getOrderByUrlUseCaseProvider, paymentUrlFlowDataProvider);
  }

  // Takes a Lazy, so callers of this static path must supply their own deferred wrapper.
  public static OrderByUrlDetailsRepository newInstance(OrderByUrlDetailsCache orderByUrlDetailsCache,
      GetOrderByUrlUseCase getOrderByUrlUseCase,
      Lazy<PaymentData.PaymentUrlFlowData> paymentUrlFlowData) {
    return new OrderByUrlDetailsRepository(orderByUrlDetailsCache, getOrderByUrlUseCase, paymentUrlFlowData);
  }
}
