/*
 * Builds CartViewModel instances, with the SavedStateHandle supplied per call and the Router,
 * StoreConfig and GetCartInfoFlowUseCase pulled from stored providers. Unlike the other view model
 * factories here, the Router comes first in the constructor order and the handle third. Anyone
 * editing newInstance must keep the arguments in that order.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CartViewModel_Factory {
  private final Provider<Router> routerProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider;

  public CartViewModel_Factory(Provider<Router> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.getCartInfoFlowUseCaseProvider = getCartInfoFlowUseCaseProvider;
  }

  public static CartViewModel_Factory create(Provider<Router> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider) {
    return new CartViewModel_Factory(routerProvider, storeConfigProvider, getCartInfoFlowUseCaseProvider);
  }

  /**
   * Direct path that skips the providers. Arguments go to the constructor as given: router,
   * config, handle, use case.
   */
  public static CartViewModel newInstance(Router router, StoreConfig storeConfig,
      SavedStateHandle stateHandle, GetCartInfoFlowUseCase getCartInfoFlowUseCase) {
    return new CartViewModel(router, storeConfig, stateHandle, getCartInfoFlowUseCase);
  }

  /**
   * Resolves each provider anew on every call and inserts the caller's handle in third position.
   * The view model therefore gets whatever instances the providers currently hand out.
   */
  public CartViewModel get(SavedStateHandle stateHandle) {
    return newInstance(routerProvider.get(), storeConfigProvider.get(), stateHandle, getCartInfoFlowUseCaseProvider.get());
  }
}
