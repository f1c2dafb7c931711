/*
 * Supplies the Authority for the checkout web view by passing the current Environment to
 * CheckoutWebViewModule.INSTANCE.provideAuthority$bolt_prodRelease.
 */
package com.yandex.pay.presentation.features.checkoutwebview.di;

import com.yandex.pay.checkout.models.Authority;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory implements Factory<Authority> {
  private final Provider<Environment> environmentProvider;

  public CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Authority get() {
    // Each get() reads the environment from its provider again and goes through the static method.
    // No Authority is cached in this class.
    return provideAuthority$bolt_prodRelease(environmentProvider.get());
  }

  public static CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory create(
      Provider<Environment> environmentProvider) {
    return new CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory(environmentProvider);
  }

  public static Authority provideAuthority$bolt_prodRelease(Environment environment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never get a null Authority from this path.
    return Preconditions.checkNotNullFromProvides(CheckoutWebViewModule.INSTANCE.provideAuthority$bolt_prodRelease(environment));
  }
}
