/*
 * Supplies BankLogosConverter with no dependencies. create() hands out the single factory kept in
 * InstanceHolder, and both get() and newInstance() construct a new converter each time.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class BankLogosConverter_Factory implements Factory<BankLogosConverter> {
  @Override
  public BankLogosConverter get() {
    return newInstance();
  }

  public static BankLogosConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankLogosConverter newInstance() {
    return new BankLogosConverter();
  }

  private static final class InstanceHolder {
    private static final BankLogosConverter_Factory INSTANCE = new BankLogosConverter_Factory();
  }
}
