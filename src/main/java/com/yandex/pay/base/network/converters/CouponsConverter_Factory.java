/*
 * Supplies CouponsConverter with no dependencies. The factory is one instance in InstanceHolder,
 * returned by create(), while get() and newInstance() each construct a fresh converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CouponsConverter_Factory implements Factory<CouponsConverter> {
  @Override
  public CouponsConverter get() {
    return newInstance();
  }

  public static CouponsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponsConverter newInstance() {
    return new CouponsConverter();
  }

  private static final class InstanceHolder {
    private static final CouponsConverter_Factory INSTANCE = new CouponsConverter_Factory();
  }
}
