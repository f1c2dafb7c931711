/*
 * Creates MetadataUrlFlowRepository instances for Dagger from an IOrderByUrlDetailsRepository
 * resolved through its provider and handed to the constructor.
 */
package com.yandex.pay.domain.repositories.metadata;

import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetadataUrlFlowRepository_Factory implements Factory<MetadataUrlFlowRepository> {
  // Not resolved at construction; the dependency is fetched only when get() runs, so building the
  // factory never triggers creation of the order repository.
  private final Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

  public MetadataUrlFlowRepository_Factory(
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider) {
    this.orderByUrlDetailsRepositoryProvider = orderByUrlDetailsRepositoryProvider;
  }

  @Override
  public MetadataUrlFlowRepository get() {
    // Returns a new repository on each call rather than a cached one.
    return newInstance(orderByUrlDetailsRepositoryProvider.get());
  }

  public static MetadataUrlFlowRepository_Factory create(
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider) {
    return new MetadataUrlFlowRepository_Factory(orderByUrlDetailsRepositoryProvider);
  }

  public static MetadataUrlFlowRepository newInstance(
      IOrderByUrlDetailsRepository orderByUrlDetailsRepository) {
    return new MetadataUrlFlowRepository(orderByUrlDetailsRepository);
  }
}
