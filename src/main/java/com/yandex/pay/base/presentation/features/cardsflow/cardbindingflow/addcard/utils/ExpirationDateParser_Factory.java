/*
 * Supplies ExpirationDateParser, which takes no constructor arguments, through Dagger's Factory
 * interface.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

public final class ExpirationDateParser_Factory implements Factory<ExpirationDateParser> {
  @Override
  public ExpirationDateParser get() {
    return newInstance();
  }

  public static ExpirationDateParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpirationDateParser newInstance() {
    return new ExpirationDateParser();
  }

  /**
   * The JVM initializes this holder once, on first access from create, so every create returns the
   * same factory while get builds a new parser each time.
   */
  private static final class InstanceHolder {
    private static final ExpirationDateParser_Factory INSTANCE = new ExpirationDateParser_Factory();
  }
}
