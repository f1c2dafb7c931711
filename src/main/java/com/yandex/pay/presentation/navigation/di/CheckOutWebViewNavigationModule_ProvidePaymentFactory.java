/*
 * Turns CheckOutWebViewNavigationModule.providePayment into a Dagger Factory of FeaturesGraph.
 * Every get goes through the static providePayment, which calls the module each time.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckOutWebViewNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final CheckOutWebViewNavigationModule module;

  public CheckOutWebViewNavigationModule_ProvidePaymentFactory(
      CheckOutWebViewNavigationModule module) {
    this.module = module;
  }

  /**
   * No result is stored, so repeated calls produce whatever the module method returns on each
   * invocation.
   */
  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static CheckOutWebViewNavigationModule_ProvidePaymentFactory create(
      CheckOutWebViewNavigationModule module) {
    return new CheckOutWebViewNavigationModule_ProvidePaymentFactory(module);
  }

  /**
   * A null from the module is rejected here with a NullPointerException instead of reaching code
   * that depends on the graph.
   */
  public static FeaturesGraph providePayment(CheckOutWebViewNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
