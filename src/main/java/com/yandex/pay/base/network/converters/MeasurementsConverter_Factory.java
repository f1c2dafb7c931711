/*
 * Supplies MeasurementsConverter, which takes no arguments. create() returns the single factory in
 * InstanceHolder, and get() and newInstance() build a new converter on each call, so callers
 * receive unshared instances.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class MeasurementsConverter_Factory implements Factory<MeasurementsConverter> {
  @Override
  public MeasurementsConverter get() {
    return newInstance();
  }

  public static MeasurementsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeasurementsConverter newInstance() {
    return new MeasurementsConverter();
  }

  private static final class InstanceHolder {
    private static final MeasurementsConverter_Factory INSTANCE = new MeasurementsConverter_Factory();
  }
}
