/*
 * Creates MetadataCartFlowRepository instances for Dagger, resolving an IPaymentSheetRepository
 * from its provider and passing it straight to the constructor.
 */
package com.yandex.pay.domain.repositories.metadata;

import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetadataCartFlowRepository_Factory implements Factory<MetadataCartFlowRepository> {
  private final Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider;

  public MetadataCartFlowRepository_Factory(
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider) {
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
  }

  @Override
  public MetadataCartFlowRepository get() {
    // Every get() builds a new repository; whether the payment-sheet repository is shared depends
    // on the provider passed to create().
    return newInstance(paymentSheetRepositoryProvider.get());
  }

  public static MetadataCartFlowRepository_Factory create(
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider) {
    return new MetadataCartFlowRepository_Factory(paymentSheetRepositoryProvider);
  }

  // Static entry that skips the provider, letting callers construct the repository from a
  // dependency they already hold.
  public static MetadataCartFlowRepository newInstance(
      IPaymentSheetRepository paymentSheetRepository) {
    return new MetadataCartFlowRepository(paymentSheetRepository);
  }
}
