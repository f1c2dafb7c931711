/*
 * Creates CartInfoRepositoryImpl objects, which take no dependencies, through Dagger's Factory
 * interface.
 */
package com.yandex.pay.base.presentation.features.cart.realization.repository;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class CartInfoRepositoryImpl_Factory implements Factory<CartInfoRepositoryImpl> {
  /**
   * Builds a new repository on every call. The factory being a single shared object does not make
   * the repository one.
   */
  @Override
  public CartInfoRepositoryImpl get() {
    return newInstance();
  }

  /**
   * Always returns the one factory held by InstanceHolder. That holder class is initialised, and
   * the factory built, only on first access, with the JVM ensuring this happens once even across
   * threads.
   */
  public static CartInfoRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartInfoRepositoryImpl newInstance() {
    return new CartInfoRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final CartInfoRepositoryImpl_Factory INSTANCE = new CartInfoRepositoryImpl_Factory();
  }
}
