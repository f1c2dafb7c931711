/*
 * Supplies CountryCodeConverter, which takes no arguments. create() gives back the single factory
 * kept in InstanceHolder, and every get() or newInstance() call builds a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CountryCodeConverter_Factory implements Factory<CountryCodeConverter> {
  @Override
  public CountryCodeConverter get() {
    return newInstance();
  }

  public static CountryCodeConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryCodeConverter newInstance() {
    return new CountryCodeConverter();
  }

  private static final class InstanceHolder {
    private static final CountryCodeConverter_Factory INSTANCE = new CountryCodeConverter_Factory();
  }
}
