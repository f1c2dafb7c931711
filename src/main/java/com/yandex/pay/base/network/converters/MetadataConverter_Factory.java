/*
 * Supplies MetadataConverter, which needs no inputs. create() returns the one factory kept in
 * InstanceHolder, and each get() or newInstance() call constructs a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class MetadataConverter_Factory implements Factory<MetadataConverter> {
  @Override
  public MetadataConverter get() {
    return newInstance();
  }

  public static MetadataConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MetadataConverter newInstance() {
    return new MetadataConverter();
  }

  private static final class InstanceHolder {
    private static final MetadataConverter_Factory INSTANCE = new MetadataConverter_Factory();
  }
}
