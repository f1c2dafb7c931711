/*
 * Creates the BaseRouterImpl that the NavigatorHolder and Router factories in this package take as
 * input. Each get() resolves CoroutineScopes and a map of FeaturesGraph instances keyed by class,
 * hands both to the stored NavigationModule's provideBaseRouterImpl, and rejects a null result.
 */
package com.yandex.pay.di.activity;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.impl.BaseRouterImpl;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class NavigationModule_ProvideBaseRouterImplFactory implements Factory<BaseRouterImpl> {
  private final NavigationModule module;

  private final Provider<CoroutineScopes> coroutineScopesProvider;

  /**
   * Maps a FeaturesGraph subtype's Class to a FeaturesGraph; the map reference the provider
   * returns goes to the module method unchanged.
   */
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider;

  public NavigationModule_ProvideBaseRouterImplFactory(NavigationModule module,
      Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider) {
    this.module = module;
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.destinationProvider = destinationProvider;
  }

  @Override
  public BaseRouterImpl get() {
    // Java evaluates arguments left to right, so coroutineScopesProvider is queried before
    // destinationProvider on every call.
    return provideBaseRouterImpl(module, coroutineScopesProvider.get(), destinationProvider.get());
  }

  public static NavigationModule_ProvideBaseRouterImplFactory create(NavigationModule module,
      Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider) {
    return new NavigationModule_ProvideBaseRouterImplFactory(module, coroutineScopesProvider, destinationProvider);
  }

  public static BaseRouterImpl provideBaseRouterImpl(NavigationModule instance,
      CoroutineScopes coroutineScopes,
      Map<Class<? extends FeaturesGraph>, FeaturesGraph> destinationGraphMap) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseRouterImpl(coroutineScopes, destinationGraphMap));
  }
}
