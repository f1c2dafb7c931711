/*
 * Lets Dagger obtain ExpiryDateValidator objects; create returns one lazily built factory, and
 * each get call yields a new validator built without arguments.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

public final class ExpiryDateValidator_Factory implements Factory<ExpiryDateValidator> {
  @Override
  public ExpiryDateValidator get() {
    return newInstance();
  }

  public static ExpiryDateValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static entry point for callers that need a validator without going through the factory object.
   */
  public static ExpiryDateValidator newInstance() {
    return new ExpiryDateValidator();
  }

  private static final class InstanceHolder {
    private static final ExpiryDateValidator_Factory INSTANCE = new ExpiryDateValidator_Factory();
  }
}
