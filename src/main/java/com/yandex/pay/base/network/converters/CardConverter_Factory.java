/*
 * Supplies CardConverter, built from an AuthMethodConverter and a CardNetworkConverter. create()
 * stores the two providers, and get() draws one instance from each and passes them, in that order,
 * to newInstance, which calls the constructor.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardConverter_Factory implements Factory<CardConverter> {
  private final Provider<AuthMethodConverter> authMethodConverterProvider;

  private final Provider<CardNetworkConverter> cardNetworkConverterProvider;

  public CardConverter_Factory(Provider<AuthMethodConverter> authMethodConverterProvider,
      Provider<CardNetworkConverter> cardNetworkConverterProvider) {
    this.authMethodConverterProvider = authMethodConverterProvider;
    this.cardNetworkConverterProvider = cardNetworkConverterProvider;
  }

  @Override
  public CardConverter get() {
    // Each call returns a new CardConverter and makes two provider lookups. Its dependencies are
    // shared only as far as the scoping of the providers given to create() allows.
    return newInstance(authMethodConverterProvider.get(), cardNetworkConverterProvider.get());
  }

  public static CardConverter_Factory create(
      Provider<AuthMethodConverter> authMethodConverterProvider,
      Provider<CardNetworkConverter> cardNetworkConverterProvider) {
    return new CardConverter_Factory(authMethodConverterProvider, cardNetworkConverterProvider);
  }

  public static CardConverter newInstance(AuthMethodConverter authMethodConverter,
      CardNetworkConverter cardNetworkConverter) {
    return new CardConverter(authMethodConverter, cardNetworkConverter);
  }
}
