/*
 * Supplies DiscountsConverter, which has no dependencies. create() returns the single factory from
 * InstanceHolder, and get() and newInstance() build a new converter every time.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class DiscountsConverter_Factory implements Factory<DiscountsConverter> {
  @Override
  public DiscountsConverter get() {
    return newInstance();
  }

  public static DiscountsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountsConverter newInstance() {
    return new DiscountsConverter();
  }

  private static final class InstanceHolder {
    private static final DiscountsConverter_Factory INSTANCE = new DiscountsConverter_Factory();
  }
}
