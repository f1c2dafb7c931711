/*
 * Lets Dagger obtain ExpiryDateNonEmptyValidator objects: create always returns the same factory,
 * while get and newInstance each construct a new validator that takes no dependencies.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

public final class ExpiryDateNonEmptyValidator_Factory implements Factory<ExpiryDateNonEmptyValidator> {
  @Override
  public ExpiryDateNonEmptyValidator get() {
    return newInstance();
  }

  public static ExpiryDateNonEmptyValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpiryDateNonEmptyValidator newInstance() {
    return new ExpiryDateNonEmptyValidator();
  }

  /**
   * Loaded only when create first reads INSTANCE, so the factory exists once per class loader.
   */
  private static final class InstanceHolder {
    private static final ExpiryDateNonEmptyValidator_Factory INSTANCE = new ExpiryDateNonEmptyValidator_Factory();
  }
}
