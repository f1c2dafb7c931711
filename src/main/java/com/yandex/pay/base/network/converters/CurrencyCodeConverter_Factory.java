/*
 * Supplies CurrencyCodeConverter, which needs no inputs. create() returns the one factory held in
 * InstanceHolder, but each get() or newInstance() call makes a new converter instead of reusing
 * one.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CurrencyCodeConverter_Factory implements Factory<CurrencyCodeConverter> {
  @Override
  public CurrencyCodeConverter get() {
    return newInstance();
  }

  public static CurrencyCodeConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyCodeConverter newInstance() {
    return new CurrencyCodeConverter();
  }

  private static final class InstanceHolder {
    private static final CurrencyCodeConverter_Factory INSTANCE = new CurrencyCodeConverter_Factory();
  }
}
