/*
 * Supplies AuthMethodConverter, which takes no dependencies. create() returns one shared factory
 * held in InstanceHolder, while get() and newInstance() build a fresh converter on every call.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class AuthMethodConverter_Factory implements Factory<AuthMethodConverter> {
  @Override
  public AuthMethodConverter get() {
    return newInstance();
  }

  public static AuthMethodConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthMethodConverter newInstance() {
    return new AuthMethodConverter();
  }

  private static final class InstanceHolder {
    private static final AuthMethodConverter_Factory INSTANCE = new AuthMethodConverter_Factory();
  }
}
