/*
 * Supplies CashbackRequestConverter without any dependencies. create() always returns the one
 * factory stored in InstanceHolder, and each get() or newInstance() call constructs a separate
 * converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CashbackRequestConverter_Factory implements Factory<CashbackRequestConverter> {
  @Override
  public CashbackRequestConverter get() {
    return newInstance();
  }

  public static CashbackRequestConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CashbackRequestConverter newInstance() {
    return new CashbackRequestConverter();
  }

  private static final class InstanceHolder {
    private static final CashbackRequestConverter_Factory INSTANCE = new CashbackRequestConverter_Factory();
  }
}
