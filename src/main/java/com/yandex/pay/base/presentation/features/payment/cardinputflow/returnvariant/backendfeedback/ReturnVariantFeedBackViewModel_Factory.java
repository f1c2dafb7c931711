/*
 * Builds ReturnVariantFeedBackViewModel instances from five stored providers. The constructor and
 * the static create method only keep the providers; nothing is resolved until get runs. get then
 * takes one value from each provider and passes them to newInstance, which forwards them to the
 * view model constructor. The order is store config, router, card binding interactor, user details
 * use case, then variant screens provider.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

public final class ReturnVariantFeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingIneractorProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<IVariantScreensProvider> variantScreensProvider;

  public ReturnVariantFeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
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

  /**
   * Same as the constructor, with no validation. A null provider surfaces only when get is called.
   */
  public static ReturnVariantFeedBackViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<Router> routerProvider,
      Provider<CardBindingInteractor> cardBindingIneractorProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    return new ReturnVariantFeedBackViewModel_Factory(storeConfigProvider, routerProvider, cardBindingIneractorProvider, getUserDetailsUseCaseProvider, variantScreensProvider);
  }

  /**
   * Plain pass-through to the view model constructor for callers that already hold every
   * dependency. It ignores the stored providers.
   */
  public static ReturnVariantFeedBackViewModel newInstance(StoreConfig storeConfig, Router router,
      CardBindingInteractor cardBindingIneractor, GetUserDetailsUseCase getUserDetailsUseCase,
      IVariantScreensProvider variantScreensProvider) {
    return new ReturnVariantFeedBackViewModel(storeConfig, router, cardBindingIneractor, getUserDetailsUseCase, variantScreensProvider);
  }

  /**
   * Each call reads every provider afresh and always builds a separate view model. Any failure
   * inside a provider's get propagates from here before construction.
   */
  public ReturnVariantFeedBackViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), cardBindingIneractorProvider.get(), getUserDetailsUseCaseProvider.get(), variantScreensProvider.get());
  }
}
