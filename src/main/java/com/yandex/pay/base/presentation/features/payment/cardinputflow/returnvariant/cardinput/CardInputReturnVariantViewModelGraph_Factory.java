/*
 * Builds CardInputReturnVariantViewModelGraph from two providers, a card binding interactor and a
 * router. The constructor and create only store the providers. Each get call resolves both
 * providers and passes the results to newInstance, which calls the graph's constructor.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

public final class CardInputReturnVariantViewModelGraph_Factory {
  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<Router> routerProvider;

  public CardInputReturnVariantViewModelGraph_Factory(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<Router> routerProvider) {
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.routerProvider = routerProvider;
  }

  public static CardInputReturnVariantViewModelGraph_Factory create(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<Router> routerProvider) {
    return new CardInputReturnVariantViewModelGraph_Factory(cardBindingInteractorProvider, routerProvider);
  }

  public static CardInputReturnVariantViewModelGraph newInstance(
      CardBindingInteractor cardBindingInteractor, Router router) {
    return new CardInputReturnVariantViewModelGraph(cardBindingInteractor, router);
  }

  /**
   * Resolves both providers on every call, so each result is a new graph object built from
   * whatever the providers return at that moment.
   */
  public CardInputReturnVariantViewModelGraph get() {
    return newInstance(cardBindingInteractorProvider.get(), routerProvider.get());
  }
}
