/*
 * Exposes a router under the Router type by passing the BaseRouterImpl from implProvider to the
 * stored NavigationModule's router method on every get().
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.navigation.impl.BaseRouterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_RouterFactory implements Factory<Router> {
  private final NavigationModule module;

  private final Provider<BaseRouterImpl> implProvider;

  public NavigationModule_RouterFactory(NavigationModule module,
      Provider<BaseRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Router get() {
    return router(module, implProvider.get());
  }

  public static NavigationModule_RouterFactory create(NavigationModule module,
      Provider<BaseRouterImpl> implProvider) {
    return new NavigationModule_RouterFactory(module, implProvider);
  }

  /**
   * Lets callers that already hold a module and a router skip the providers; a null from the
   * module throws NullPointerException.
   */
  public static Router router(NavigationModule instance, BaseRouterImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.router(impl));
  }
}
