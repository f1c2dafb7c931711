/*
 * Lets Dagger obtain CvvLengthValidator objects: create hands back one shared factory, and every
 * get builds a new validator with no arguments.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

public final class CvvLengthValidator_Factory implements Factory<CvvLengthValidator> {
  @Override
  public CvvLengthValidator get() {
    return newInstance();
  }

  public static CvvLengthValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CvvLengthValidator newInstance() {
    return new CvvLengthValidator();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final CvvLengthValidator_Factory INSTANCE = new CvvLengthValidator_Factory();
  }
}
