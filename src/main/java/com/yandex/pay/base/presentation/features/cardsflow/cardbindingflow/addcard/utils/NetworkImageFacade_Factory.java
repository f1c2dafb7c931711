/*
 * Builds NetworkImageFacade from a CardNetworkWithPatternChecker supplied by a Provider, following
 * the same path as CardNumberFormatter_Factory. The provider is stored, and get resolves it and
 * passes the checker to newInstance.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkImageFacade_Factory implements Factory<NetworkImageFacade> {
  private final Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider;

  public NetworkImageFacade_Factory(
      Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider) {
    this.cardNetworkCheckerProvider = cardNetworkCheckerProvider;
  }

  /**
   * Queries the checker provider on every call, so each new facade may or may not share its
   * checker with other facades or with the card-number formatter, depending on that provider.
   */
  @Override
  public NetworkImageFacade get() {
    return newInstance(cardNetworkCheckerProvider.get());
  }

  public static NetworkImageFacade_Factory create(
      Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider) {
    return new NetworkImageFacade_Factory(cardNetworkCheckerProvider);
  }

  public static NetworkImageFacade newInstance(CardNetworkWithPatternChecker cardNetworkChecker) {
    return new NetworkImageFacade(cardNetworkChecker);
  }
}
