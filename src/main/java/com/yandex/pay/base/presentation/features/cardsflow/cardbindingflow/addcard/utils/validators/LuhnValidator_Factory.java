/*
 * Supplies LuhnValidator objects to Dagger; the factory itself is a single shared object, while
 * each get returns a separate new validator.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

public final class LuhnValidator_Factory implements Factory<LuhnValidator> {
  @Override
  public LuhnValidator get() {
    return newInstance();
  }

  public static LuhnValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LuhnValidator newInstance() {
    return new LuhnValidator();
  }

  /**
   * Initialised only on the first create call.
   */
  private static final class InstanceHolder {
    private static final LuhnValidator_Factory INSTANCE = new LuhnValidator_Factory();
  }
}
