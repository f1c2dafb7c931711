/*
 * Builds AddCardViewModelGraph objects from a Router and a CardBindingInteractor, each held as a
 * javax.inject.Provider. The factory only stores the providers. Each get call resolves both
 * providers and passes the results to newInstance, which calls the constructor, so every call
 * returns a newly constructed graph.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.core.navigation.Router;

import javax.inject.Provider;

public final class AddCardViewModelGraph_Factory {
  private final Provider<Router> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  public AddCardViewModelGraph_Factory(Provider<Router> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider) {
    this.routerProvider = routerProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
  }

  public static AddCardViewModelGraph_Factory create(Provider<Router> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider) {
    return new AddCardViewModelGraph_Factory(routerProvider, cardBindingInteractorProvider);
  }

  public static AddCardViewModelGraph newInstance(Router router,
      CardBindingInteractor cardBindingInteractor) {
    return new AddCardViewModelGraph(router, cardBindingInteractor);
  }

  /**
   * Both providers are queried on every call, so whether router and interactor are shared between
   * graphs depends on the providers passed in, not on this class.
   */
  public AddCardViewModelGraph get() {
    return newInstance(routerProvider.get(), cardBindingInteractorProvider.get());
  }
}
