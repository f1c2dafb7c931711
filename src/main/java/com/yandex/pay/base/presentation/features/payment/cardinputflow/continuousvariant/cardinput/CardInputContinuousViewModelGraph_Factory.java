/*
 * Builds CardInputContinuousViewModelGraph objects from a CardBindingInteractor and a Router, both
 * held as providers. Each get call resolves the interactor first and the router second. It then
 * passes both to newInstance, which calls the constructor, so a new graph object comes back on
 * every call.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

public final class CardInputContinuousViewModelGraph_Factory {
  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<Router> routerProvider;

  public CardInputContinuousViewModelGraph_Factory(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<Router> routerProvider) {
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.routerProvider = routerProvider;
  }

  public static CardInputContinuousViewModelGraph_Factory create(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<Router> routerProvider) {
    return new CardInputContinuousViewModelGraph_Factory(cardBindingInteractorProvider, routerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the graph without provider lookups.
   * The parameter order mirrors the constructor: interactor first, router second.
   */
  public static CardInputContinuousViewModelGraph newInstance(
      CardBindingInteractor cardBindingInteractor, Router router) {
    return new CardInputContinuousViewModelGraph(cardBindingInteractor, router);
  }

  public CardInputContinuousViewModelGraph get() {
    return newInstance(cardBindingInteractorProvider.get(), routerProvider.get());
  }
}
