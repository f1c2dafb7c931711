/*
 * Supplies MerchantDataConverter with no dependencies. The factory itself is held once in
 * InstanceHolder and returned by create(), while get() and newInstance() make a fresh converter on
 * each call.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class MerchantDataConverter_Factory implements Factory<MerchantDataConverter> {
  @Override
  public MerchantDataConverter get() {
    return newInstance();
  }

  public static MerchantDataConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MerchantDataConverter newInstance() {
    return new MerchantDataConverter();
  }

  private static final class InstanceHolder {
    private static final MerchantDataConverter_Factory INSTANCE = new MerchantDataConverter_Factory();
  }
}
