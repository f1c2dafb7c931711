/*
 * Derives the Environment from BaseConfig for the Dagger graph, delegating to
 * SessionModule.Companion.provideYPayApiEnvironment and refusing a null result.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionModule_Companion_ProvideYPayApiEnvironmentFactory implements Factory<Environment> {
  // The same BaseConfig type also feeds the merchant-data factory in this package, so both values
  // come from one config when the component supplies a shared instance.
  private final Provider<BaseConfig> configProvider;

  public SessionModule_Companion_ProvideYPayApiEnvironmentFactory(
      Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Environment get() {
    return provideYPayApiEnvironment(configProvider.get());
  }

  public static SessionModule_Companion_ProvideYPayApiEnvironmentFactory create(
      Provider<BaseConfig> configProvider) {
    return new SessionModule_Companion_ProvideYPayApiEnvironmentFactory(configProvider);
  }

  public static Environment provideYPayApiEnvironment(BaseConfig config) {
    // A null Environment raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideYPayApiEnvironment(config));
  }
}
