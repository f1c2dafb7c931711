/*
 * Holds the five providers needed to build a BackedFeedBackViewModel: store configuration, router,
 * card binding interactor, user details use case and variant screens. It does not implement
 * Dagger's Factory interface; instead BackedFeedBackViewModel_Factory_Impl wraps it, exposes it as
 * BackedFeedBackViewModel.Factory, and calls get to produce each view model. Every get resolves
 * all five providers anew and passes them to newInstance.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

public final class BackedFeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  /**
   * Supplies IVariantScreensProvider and is passed as the last constructor argument, after the
   * user details use case.
   */
  private final Provider<IVariantScreensProvider> variantScreensProvider;

  public BackedFeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.variantScreensProvider = variantScreensProvider;
  }

  /**
   * Each call creates a new view model; providers are read in the order store config, router,
   * interactor, user details, variant screens.
   */
  public BackedFeedBackViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), cardBindingInteractorProvider.get(), getUserDetailsUseCaseProvider.get(), variantScreensProvider.get());
  }

  public static BackedFeedBackViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    return new BackedFeedBackViewModel_Factory(storeConfigProvider, routerProvider, cardBindingInteractorProvider, getUserDetailsUseCaseProvider, variantScreensProvider);
  }

  /**
   * Public so a caller already holding the instances can build the view model without any
   * providers.
   */
  public static BackedFeedBackViewModel newInstance(StoreConfig storeConfig, Router router,
      CardBindingInteractor cardBindingInteractor, GetUserDetailsUseCase getUserDetailsUseCase,
      IVariantScreensProvider variantScreens) {
    return new BackedFeedBackViewModel(storeConfig, router, cardBindingInteractor, getUserDetailsUseCase, variantScreens);
  }
}
