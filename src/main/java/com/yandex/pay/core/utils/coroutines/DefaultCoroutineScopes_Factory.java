/*
 * Dagger factory that builds DefaultCoroutineScopes from a dispatchers provider.
 */
package com.yandex.pay.core.utils.coroutines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCoroutineScopes_Factory implements Factory<DefaultCoroutineScopes> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public DefaultCoroutineScopes_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DefaultCoroutineScopes get() {
    // The provider is asked on each get, so every new instance gets whatever dispatchers the
    // provider supplies at that moment.
    return newInstance(dispatchersProvider.get());
  }

  public static DefaultCoroutineScopes_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new DefaultCoroutineScopes_Factory(dispatchersProvider);
  }

  /**
   * newInstance bypasses the provider, for callers that already hold dispatchers.
   */
  public static DefaultCoroutineScopes newInstance(CoroutineDispatchers dispatchers) {
    return new DefaultCoroutineScopes(dispatchers);
  }
}
