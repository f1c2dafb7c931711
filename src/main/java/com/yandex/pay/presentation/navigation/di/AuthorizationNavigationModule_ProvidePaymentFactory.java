/*
 * Exposes the FeaturesGraph returned by AuthorizationNavigationModule.providePayment as a Dagger
 * Factory, and calls the module again on every get.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorizationNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final AuthorizationNavigationModule module;

  public AuthorizationNavigationModule_ProvidePaymentFactory(
      AuthorizationNavigationModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so whether callers share one graph depends on the module method or on an
   * outer scope.
   */
  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static AuthorizationNavigationModule_ProvidePaymentFactory create(
      AuthorizationNavigationModule module) {
    return new AuthorizationNavigationModule_ProvidePaymentFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
   * factory never hands out a null graph.
   */
  public static FeaturesGraph providePayment(AuthorizationNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
