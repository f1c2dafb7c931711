/*
 * Supplies NumberLengthValidator objects to Dagger: create gives the one shared factory, get
 * delegates to newInstance, and newInstance calls the no-argument constructor each time.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

public final class NumberLengthValidator_Factory implements Factory<NumberLengthValidator> {
  @Override
  public NumberLengthValidator get() {
    return newInstance();
  }

  public static NumberLengthValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NumberLengthValidator newInstance() {
    return new NumberLengthValidator();
  }

  /**
   * Class initialisation creates this instance once, when create first touches it.
   */
  private static final class InstanceHolder {
    private static final NumberLengthValidator_Factory INSTANCE = new NumberLengthValidator_Factory();
  }
}
