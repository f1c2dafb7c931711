/*
 * Supplies MarkQuantityConverter without dependencies. create() hands out the one factory stored
 * in InstanceHolder, while every get() or newInstance() call constructs a separate converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class MarkQuantityConverter_Factory implements Factory<MarkQuantityConverter> {
  @Override
  public MarkQuantityConverter get() {
    return newInstance();
  }

  public static MarkQuantityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarkQuantityConverter newInstance() {
    return new MarkQuantityConverter();
  }

  private static final class InstanceHolder {
    private static final MarkQuantityConverter_Factory INSTANCE = new MarkQuantityConverter_Factory();
  }
}
