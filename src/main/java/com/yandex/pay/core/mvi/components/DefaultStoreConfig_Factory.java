/*
 * Dagger factory for DefaultStoreConfig that holds providers rather than an instance. get() asks
 * each provider for a value and passes both to newInstance, which calls the constructor. create()
 * only wraps the two providers, so building the factory creates no config yet.
 */
package com.yandex.pay.core.mvi.components;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultStoreConfig_Factory implements Factory<DefaultStoreConfig> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public DefaultStoreConfig_Factory(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public DefaultStoreConfig get() {
    // The providers are asked on every call, so each get() returns a new config, and its
    // dependencies are shared only if their providers share them.
    return newInstance(coroutineScopesProvider.get(), coroutineDispatchersProvider.get());
  }

  public static DefaultStoreConfig_Factory create(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new DefaultStoreConfig_Factory(coroutineScopesProvider, coroutineDispatchersProvider);
  }

  /**
   * Static, so a config can be built from ready values without any providers.
   */
  public static DefaultStoreConfig newInstance(CoroutineScopes coroutineScopes,
      CoroutineDispatchers coroutineDispatchers) {
    return new DefaultStoreConfig(coroutineScopes, coroutineDispatchers);
  }
}
