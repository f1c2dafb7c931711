/*
 * Supplies BrowserDataConverter, which needs no inputs. The factory itself is a single instance in
 * InstanceHolder, returned by create(), but every get() or newInstance() call yields a new
 * converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class BrowserDataConverter_Factory implements Factory<BrowserDataConverter> {
  @Override
  public BrowserDataConverter get() {
    return newInstance();
  }

  public static BrowserDataConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrowserDataConverter newInstance() {
    return new BrowserDataConverter();
  }

  private static final class InstanceHolder {
    private static final BrowserDataConverter_Factory INSTANCE = new BrowserDataConverter_Factory();
  }
}
