/*
 * Builds CardNumberFormatter from a CardNetworkWithPatternChecker supplied by a Provider. The
 * factory stores the provider, and get resolves it and passes the checker to newInstance, which
 * calls the constructor.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardNumberFormatter_Factory implements Factory<CardNumberFormatter> {
  private final Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider;

  public CardNumberFormatter_Factory(
      Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider) {
    this.cardNetworkCheckerProvider = cardNetworkCheckerProvider;
  }

  /**
   * Resolves the checker anew on each call, so it matches the one given to NetworkImageFacade only
   * if the provider returns a shared instance.
   */
  @Override
  public CardNumberFormatter get() {
    return newInstance(cardNetworkCheckerProvider.get());
  }

  public static CardNumberFormatter_Factory create(
      Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider) {
    return new CardNumberFormatter_Factory(cardNetworkCheckerProvider);
  }

  public static CardNumberFormatter newInstance(CardNetworkWithPatternChecker cardNetworkChecker) {
    return new CardNumberFormatter(cardNetworkChecker);
  }
}
