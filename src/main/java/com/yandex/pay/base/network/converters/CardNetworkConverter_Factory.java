package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CardNetworkConverter_Factory implements Factory<CardNetworkConverter> {
  @Override
  public CardNetworkConverter get() {
    return newInstance();
  }

  /**
   * Shared factory from the lazy holder; get() does not cache the converter it builds.
   */
  public static CardNetworkConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardNetworkConverter newInstance() {
    return new CardNetworkConverter();
  }

  private static final class InstanceHolder {
    private static final CardNetworkConverter_Factory INSTANCE = new CardNetworkConverter_Factory();
  }
}
