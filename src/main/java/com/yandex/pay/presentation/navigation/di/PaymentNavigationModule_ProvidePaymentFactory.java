/*
 * Presents PaymentNavigationModule.providePayment as a Dagger Factory of FeaturesGraph. The module
 * is held from construction, and get calls its providePayment anew each time.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final PaymentNavigationModule module;

  public PaymentNavigationModule_ProvidePaymentFactory(PaymentNavigationModule module) {
    this.module = module;
  }

  /**
   * Each call re-runs the module method; any reuse of one graph must come from the module or an
   * enclosing scope.
   */
  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static PaymentNavigationModule_ProvidePaymentFactory create(
      PaymentNavigationModule module) {
    return new PaymentNavigationModule_ProvidePaymentFactory(module);
  }

  /**
   * Fails fast with a NullPointerException if the module yields null, so a missing graph is caught
   * where it is provided.
   */
  public static FeaturesGraph providePayment(PaymentNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
