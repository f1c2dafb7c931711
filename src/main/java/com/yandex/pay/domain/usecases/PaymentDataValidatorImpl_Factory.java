/*
 * Builds PaymentDataValidatorImpl instances for Dagger, resolving a GetMerchantIdByUrlUseCase and
 * a BaseConfig from their providers and passing both to the constructor.
 */
package com.yandex.pay.domain.usecases;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentDataValidatorImpl_Factory implements Factory<PaymentDataValidatorImpl> {
  private final Provider<GetMerchantIdByUrlUseCase> getMerchantIdByUrlUseCaseProvider;

  // Resolved in the same get() as the use case and after it, so both dependencies are fetched
  // eagerly for every validator created.
  private final Provider<BaseConfig> baseConfigProvider;

  public PaymentDataValidatorImpl_Factory(
      Provider<GetMerchantIdByUrlUseCase> getMerchantIdByUrlUseCaseProvider,
      Provider<BaseConfig> baseConfigProvider) {
    this.getMerchantIdByUrlUseCaseProvider = getMerchantIdByUrlUseCaseProvider;
    this.baseConfigProvider = baseConfigProvider;
  }

  @Override
  public PaymentDataValidatorImpl get() {
    // No caching: each call constructs a separate validator with freshly resolved dependencies.
    return newInstance(getMerchantIdByUrlUseCaseProvider.get(), baseConfigProvider.get());
  }

  public static PaymentDataValidatorImpl_Factory create(
      Provider<GetMerchantIdByUrlUseCase> getMerchantIdByUrlUseCaseProvider,
      Provider<BaseConfig> baseConfigProvider) {
    return new PaymentDataValidatorImpl_Factory(getMerchantIdByUrlUseCaseProvider, baseConfigProvider);
  }

  // Lets callers that already hold both dependencies build a validator without going through
  // providers.
  public static PaymentDataValidatorImpl newInstance(
      GetMerchantIdByUrlUseCase getMerchantIdByUrlUseCase, BaseConfig baseConfig) {
    return new PaymentDataValidatorImpl(getMerchantIdByUrlUseCase, baseConfig);
  }
}
