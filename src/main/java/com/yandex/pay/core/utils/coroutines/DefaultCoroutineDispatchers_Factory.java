/*
 * Dagger factory for DefaultCoroutineDispatchers: one shared factory, and a new instance on every
 * get.
 */
package com.yandex.pay.core.utils.coroutines;

import dagger.internal.Factory;

public final class DefaultCoroutineDispatchers_Factory implements Factory<DefaultCoroutineDispatchers> {
  @Override
  public DefaultCoroutineDispatchers get() {
    return newInstance();
  }

  public static DefaultCoroutineDispatchers_Factory create() {
    // The holder class loads on the first create call, so the shared factory is built lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCoroutineDispatchers newInstance() {
    return new DefaultCoroutineDispatchers();
  }

  private static final class InstanceHolder {
    private static final DefaultCoroutineDispatchers_Factory INSTANCE = new DefaultCoroutineDispatchers_Factory();
  }
}
