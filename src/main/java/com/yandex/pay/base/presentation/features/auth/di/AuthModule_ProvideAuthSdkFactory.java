/*
 * Supplies a YandexAuthSdk by resolving a Context from its provider and passing it to
 * provideAuthSdk on the AuthModule's single INSTANCE.
 */
package com.yandex.pay.base.presentation.features.auth.di;

import android.content.Context;

import com.yandex.authsdk.YandexAuthSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthSdkFactory implements Factory<YandexAuthSdk> {
  private final Provider<Context> contextProvider;

  public AuthModule_ProvideAuthSdkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context on every call and delegates to the static method below.
   */
  @Override
  public YandexAuthSdk get() {
    return provideAuthSdk(contextProvider.get());
  }

  public static AuthModule_ProvideAuthSdkFactory create(Provider<Context> contextProvider) {
    return new AuthModule_ProvideAuthSdkFactory(contextProvider);
  }

  /**
   * A null result from the module method fails with a NullPointerException, so consumers never
   * receive null from this factory.
   */
  public static YandexAuthSdk provideAuthSdk(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthSdk(context));
  }
}
