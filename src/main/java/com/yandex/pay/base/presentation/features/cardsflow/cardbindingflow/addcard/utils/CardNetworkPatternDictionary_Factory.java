/*
 * Supplies CardNetworkPatternDictionary, which takes no constructor arguments, through Dagger's
 * Factory interface.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

public final class CardNetworkPatternDictionary_Factory implements Factory<CardNetworkPatternDictionary> {
  @Override
  public CardNetworkPatternDictionary get() {
    return newInstance();
  }

  public static CardNetworkPatternDictionary_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardNetworkPatternDictionary newInstance() {
    return new CardNetworkPatternDictionary();
  }

  /**
   * The JVM initializes the holder only when create first reads INSTANCE, and does so once even
   * under concurrent first calls. create therefore always returns one shared factory, while get
   * still builds a new dictionary each time.
   */
  private static final class InstanceHolder {
    private static final CardNetworkPatternDictionary_Factory INSTANCE = new CardNetworkPatternDictionary_Factory();
  }
}
