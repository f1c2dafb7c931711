/*
 * Supplies IntentFactory instances through Dagger's Factory interface, building each one from a
 * PaymentSessionKey provider and a BaseConfig provider.
 */
package com.yandex.pay.presentation.navigation;

import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.core.models.config.BaseConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentFactory_Factory implements Factory<IntentFactory> {
  private final Provider<PaymentSessionKey> sessionKeyProvider;

  private final Provider<BaseConfig> configProvider;

  /**
   * Holds both providers without calling them; they are first read in get.
   */
  public IntentFactory_Factory(Provider<PaymentSessionKey> sessionKeyProvider,
      Provider<BaseConfig> configProvider) {
    this.sessionKeyProvider = sessionKeyProvider;
    this.configProvider = configProvider;
  }

  public static IntentFactory_Factory create(Provider<PaymentSessionKey> sessionKeyProvider,
      Provider<BaseConfig> configProvider) {
    return new IntentFactory_Factory(sessionKeyProvider, configProvider);
  }

  /**
   * Builds an IntentFactory directly from ready values and bypasses the providers.
   */
  public static IntentFactory newInstance(PaymentSessionKey sessionKey, BaseConfig config) {
    return new IntentFactory(sessionKey, config);
  }

  /**
   * Each call reads both providers afresh, the session key first, and returns a new IntentFactory;
   * no instance is kept here.
   */
  @Override
  public IntentFactory get() {
    return newInstance(sessionKeyProvider.get(), configProvider.get());
  }
}
