/*
 * Builds CardNetworkWithPatternChecker from a CardNetworkPatternDictionary obtained through a
 * Provider. The factory keeps only the provider. Each get resolves it and calls newInstance, and
 * CardNumberFormatter_Factory and NetworkImageFacade_Factory both consume checkers built this way.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardNetworkWithPatternChecker_Factory implements Factory<CardNetworkWithPatternChecker> {
  private final Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider;

  public CardNetworkWithPatternChecker_Factory(
      Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider) {
    this.cardNetworkPatternDictionaryProvider = cardNetworkPatternDictionaryProvider;
  }

  /**
   * Queries the dictionary provider on every call, so whether checkers share one dictionary
   * depends on that provider's scoping.
   */
  @Override
  public CardNetworkWithPatternChecker get() {
    return newInstance(cardNetworkPatternDictionaryProvider.get());
  }

  public static CardNetworkWithPatternChecker_Factory create(
      Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider) {
    return new CardNetworkWithPatternChecker_Factory(cardNetworkPatternDictionaryProvider);
  }

  /**
   * Direct constructor call for callers that already hold a dictionary, bypassing the provider.
   */
  public static CardNetworkWithPatternChecker newInstance(
      CardNetworkPatternDictionary cardNetworkPatternDictionary) {
    return new CardNetworkWithPatternChecker(cardNetworkPatternDictionary);
  }
}
