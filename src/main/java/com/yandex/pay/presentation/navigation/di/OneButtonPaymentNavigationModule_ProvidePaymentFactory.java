/*
 * Wraps OneButtonPaymentNavigationModule.providePayment as a Dagger Factory of FeaturesGraph. The
 * module instance is fixed at construction, and each get re-invokes its providePayment.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneButtonPaymentNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final OneButtonPaymentNavigationModule module;

  public OneButtonPaymentNavigationModule_ProvidePaymentFactory(
      OneButtonPaymentNavigationModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper on each call, with no caching in this class.
   */
  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static OneButtonPaymentNavigationModule_ProvidePaymentFactory create(
      OneButtonPaymentNavigationModule module) {
    return new OneButtonPaymentNavigationModule_ProvidePaymentFactory(module);
  }

  /**
   * Static, so the graph can be obtained from a module instance without creating this factory; a
   * null result throws a NullPointerException.
   */
  public static FeaturesGraph providePayment(OneButtonPaymentNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
