/*
 * Builds AuthViewModel instances that need a SavedStateHandle supplied at creation time, along
 * with six injected dependencies. The constructor only stores the providers. get(savedStateHandle)
 * resolves each provider afresh and passes the handle plus the six values to newInstance, which
 * calls the view model constructor. Because the handle is a call argument rather than a provider,
 * one factory can serve separate view models, each with its own saved state.
 */
package com.yandex.pay.base.presentation.features.auth;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.auth.AuthResultContract;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class AuthViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IAuthScreenSetup> iAuthScreenSetupProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<AuthResultContract> authContractProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public AuthViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<Metrica> metricaProvider,
      Provider<IAuthScreenSetup> iAuthScreenSetupProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<AuthResultContract> authContractProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.iAuthScreenSetupProvider = iAuthScreenSetupProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.authContractProvider = authContractProvider;
  }

  public static AuthViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<Metrica> metricaProvider,
      Provider<IAuthScreenSetup> iAuthScreenSetupProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<AuthResultContract> authContractProvider) {
    return new AuthViewModel_Factory(storeConfigProvider, routerProvider, metricaProvider, iAuthScreenSetupProvider, authFacadeProvider, authContractProvider);
  }

  /**
   * The handle comes first here, matching the AuthViewModel constructor order, so a change to that
   * constructor needs the same reordering here.
   */
  public static AuthViewModel newInstance(SavedStateHandle savedStateHandle,
      StoreConfig storeConfig, Router router, Metrica metrica,
      IAuthScreenSetup iAuthScreenSetup, IAuthFacade authFacade,
      AuthResultContract authContract) {
    return new AuthViewModel(savedStateHandle, storeConfig, router, metrica, iAuthScreenSetup, authFacade, authContract);
  }

  /**
   * Each call resolves all six providers and builds a new AuthViewModel, passing the
   * caller-supplied handle through unchanged.
   */
  public AuthViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, storeConfigProvider.get(), routerProvider.get(), metricaProvider.get(), iAuthScreenSetupProvider.get(), authFacadeProvider.get(), authContractProvider.get());
  }
}
