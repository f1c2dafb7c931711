/*
 * Supplies ExpirationDateFormatter, which takes no constructor arguments, through Dagger's Factory
 * interface.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

public final class ExpirationDateFormatter_Factory implements Factory<ExpirationDateFormatter> {
  @Override
  public ExpirationDateFormatter get() {
    return newInstance();
  }

  public static ExpirationDateFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpirationDateFormatter newInstance() {
    return new ExpirationDateFormatter();
  }

  /**
   * The holder is initialized lazily and once by the JVM, so create returns one shared factory,
   * while get still constructs a new formatter on every call.
   */
  private static final class InstanceHolder {
    private static final ExpirationDateFormatter_Factory INSTANCE = new ExpirationDateFormatter_Factory();
  }
}
