/*
 * Yields the IMetadataRepository from three inputs: the PaymentData plus a cart-flow and a
 * url-flow metadata repository. Each get() resolves all three providers in declaration order and
 * passes them to the companion's provideIMetadataRepository, which decides what comes back; this
 * class only wires the inputs and null-checks the result.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory implements Factory<IMetadataRepository> {
  private final Provider<PaymentData> paymentDataProvider;

  private final Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider;

  private final Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider;

  public PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory(
      Provider<PaymentData> paymentDataProvider,
      Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider,
      Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.metadataCartFlowRepositoryProvider = metadataCartFlowRepositoryProvider;
    this.metadataUrlFlowRepositoryProvider = metadataUrlFlowRepositoryProvider;
  }

  @Override
  public IMetadataRepository get() {
    // Both repository providers are invoked on every call, including one the companion method
    // might not use, so any work done in obtaining them happens whatever the payment data holds.
    return provideIMetadataRepository(paymentDataProvider.get(), metadataCartFlowRepositoryProvider.get(), metadataUrlFlowRepositoryProvider.get());
  }

  public static PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory create(
      Provider<PaymentData> paymentDataProvider,
      Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider,
      Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider) {
    return new PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory(paymentDataProvider, metadataCartFlowRepositoryProvider, metadataUrlFlowRepositoryProvider);
  }

  /**
   * Static form for callers that already hold the three instances; a null from the companion
   * method throws NullPointerException.
   */
  public static IMetadataRepository provideIMetadataRepository(PaymentData paymentData,
      MetadataCartFlowRepository metadataCartFlowRepository,
      MetadataUrlFlowRepository metadataUrlFlowRepository) {
    return Preconditions.checkNotNullFromProvides(PaymentDataModule.Companion.provideIMetadataRepository(paymentData, metadataCartFlowRepository, metadataUrlFlowRepository));
  }
}
