/*
 * Supplies a NavigatorHolder by giving the BaseRouterImpl from implProvider to navigatorHolder on
 * the stored NavigationModule instance. The Router factory in this package draws on the same kind
 * of provider, so whether holder and Router wrap one router object depends on how that provider is
 * scoped.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.impl.BaseRouterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_NavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  private final Provider<BaseRouterImpl> implProvider;

  public NavigationModule_NavigatorHolderFactory(NavigationModule module,
      Provider<BaseRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigatorHolder get() {
    return navigatorHolder(module, implProvider.get());
  }

  public static NavigationModule_NavigatorHolderFactory create(NavigationModule module,
      Provider<BaseRouterImpl> implProvider) {
    return new NavigationModule_NavigatorHolderFactory(module, implProvider);
  }

  /**
   * A null result from the module method throws NullPointerException here rather than reaching the
   * caller.
   */
  public static NavigatorHolder navigatorHolder(NavigationModule instance, BaseRouterImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.navigatorHolder(impl));
  }
}
