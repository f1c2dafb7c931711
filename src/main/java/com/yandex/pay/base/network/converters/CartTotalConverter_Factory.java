/*
 * Supplies CartTotalConverter, which has no dependencies. create() returns the single factory from
 * InstanceHolder, while get() and newInstance() build a fresh converter each time.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CartTotalConverter_Factory implements Factory<CartTotalConverter> {
  @Override
  public CartTotalConverter get() {
    return newInstance();
  }

  public static CartTotalConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartTotalConverter newInstance() {
    return new CartTotalConverter();
  }

  private static final class InstanceHolder {
    private static final CartTotalConverter_Factory INSTANCE = new CartTotalConverter_Factory();
  }
}
