/*
 * Builds CashbackInfoViewModel instances from a per-call SavedStateHandle plus a StoreConfig,
 * Router and GetCashbackLimitsUseCase read from stored providers. Construction of the factory
 * resolves nothing. get reads each provider and delegates to newInstance, which fixes the
 * constructor order: config, handle, router, use case.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CashbackInfoViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider;

  public CashbackInfoViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getCashbackLimitsUseCaseProvider = getCashbackLimitsUseCaseProvider;
  }

  public static CashbackInfoViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider) {
    return new CashbackInfoViewModel_Factory(storeConfigProvider, routerProvider, getCashbackLimitsUseCaseProvider);
  }

  /**
   * Takes ready dependencies instead of providers and passes them unchanged to the view model
   * constructor, with the handle in second position.
   */
  public static CashbackInfoViewModel newInstance(StoreConfig storeConfig,
      SavedStateHandle stateHandle, Router router,
      GetCashbackLimitsUseCase getCashbackLimitsUseCase) {
    return new CashbackInfoViewModel(storeConfig, stateHandle, router, getCashbackLimitsUseCase);
  }

  /**
   * Queries all three providers on each call, so repeated calls may or may not share the router
   * and use case, depending on provider scoping. The handle is the only per-call input.
   */
  public CashbackInfoViewModel get(SavedStateHandle stateHandle) {
    return newInstance(storeConfigProvider.get(), stateHandle, routerProvider.get(), getCashbackLimitsUseCaseProvider.get());
  }
}
