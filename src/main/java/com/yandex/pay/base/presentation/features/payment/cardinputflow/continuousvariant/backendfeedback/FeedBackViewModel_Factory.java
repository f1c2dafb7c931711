/*
 * Builds FeedBackViewModel instances from five dependencies, each held as a javax.inject provider:
 * store configuration, router, card binding interactor, user details use case and variant screens
 * provider. The providers are stored once at construction and are never replaced. Every get call
 * then pulls a value from each provider and hands the five values, in constructor order, to
 * newInstance. Because nothing changes after construction, one factory can serve any number of get
 * calls.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

public final class FeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingIneractorProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<IVariantScreensProvider> variantScreensProvider;

  /**
   * Only stores the providers and never calls them here, so no dependency is resolved until get
   * runs.
   */
  public FeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<CardBindingInteractor> cardBindingIneractorProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.cardBindingIneractorProvider = cardBindingIneractorProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.variantScreensProvider = variantScreensProvider;
  }

  public static FeedBackViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<Router> routerProvider,
      Provider<CardBindingInteractor> cardBindingIneractorProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    return new FeedBackViewModel_Factory(storeConfigProvider, routerProvider, cardBindingIneractorProvider, getUserDetailsUseCaseProvider, variantScreensProvider);
  }

  /**
   * Argument order must match the FeedBackViewModel constructor exactly, with storeConfig first
   * and variantScreensProvider last. Any change to that constructor has to be mirrored both here
   * and in get.
   */
  public static FeedBackViewModel newInstance(StoreConfig storeConfig, Router router,
      CardBindingInteractor cardBindingIneractor, GetUserDetailsUseCase getUserDetailsUseCase,
      IVariantScreensProvider variantScreensProvider) {
    return new FeedBackViewModel(storeConfig, router, cardBindingIneractor, getUserDetailsUseCase, variantScreensProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order, starting
   * with storeConfigProvider. Whether each provider returns a shared object or a new one is
   * decided by that provider, not by this factory.
   */
  public FeedBackViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), cardBindingIneractorProvider.get(), getUserDetailsUseCaseProvider.get(), variantScreensProvider.get());
  }
}
