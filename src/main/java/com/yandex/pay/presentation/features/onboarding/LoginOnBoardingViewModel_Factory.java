/*
 * Builds LoginOnBoardingViewModel objects from four providers plus a SavedStateHandle passed in by
 * the caller. The handle does not come from the dependency graph, so get() takes it as an
 * argument, while store config, router, Metrica and the onboarding details use case come from
 * providers. LoginOnBoardingViewModel_Factory_Impl forwards its create(handle) to get().
 */
package com.yandex.pay.presentation.features.onboarding;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.onboarding.GetOnBoardingDetailsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class LoginOnBoardingViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<GetOnBoardingDetailsUseCase> getOnBoardingDetailsUseCaseProvider;

  public LoginOnBoardingViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<Metrica> metricaProvider,
      Provider<GetOnBoardingDetailsUseCase> getOnBoardingDetailsUseCaseProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.getOnBoardingDetailsUseCaseProvider = getOnBoardingDetailsUseCaseProvider;
  }

  /**
   * The caller's handle goes into the third constructor slot, between router and Metrica, to match
   * newInstance's parameter order. It is passed on without any check, so a null handle reaches the
   * view model unchanged.
   */
  public LoginOnBoardingViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), savedStateHandle, metricaProvider.get(), getOnBoardingDetailsUseCaseProvider.get());
  }

  public static LoginOnBoardingViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider, Provider<Metrica> metricaProvider,
      Provider<GetOnBoardingDetailsUseCase> getOnBoardingDetailsUseCaseProvider) {
    return new LoginOnBoardingViewModel_Factory(storeConfigProvider, routerProvider, metricaProvider, getOnBoardingDetailsUseCaseProvider);
  }

  /**
   * Static path for code that already holds every dependency, including the handle.
   */
  public static LoginOnBoardingViewModel newInstance(StoreConfig storeConfig, Router router,
      SavedStateHandle handle, Metrica metrica,
      GetOnBoardingDetailsUseCase getOnBoardingDetailsUseCase) {
    return new LoginOnBoardingViewModel(storeConfig, router, handle, metrica, getOnBoardingDetailsUseCase);
  }
}
