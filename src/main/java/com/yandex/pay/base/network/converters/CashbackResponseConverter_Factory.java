/*
 * Supplies CashbackResponseConverter, whose only dependency is a CurrencyCodeConverter. create()
 * keeps the provider, and get() resolves a currency converter and passes it to newInstance, which
 * calls the constructor.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashbackResponseConverter_Factory implements Factory<CashbackResponseConverter> {
  private final Provider<CurrencyCodeConverter> currencyCodeConverterProvider;

  public CashbackResponseConverter_Factory(
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
  }

  @Override
  public CashbackResponseConverter get() {
    // A new converter is built on every call; whether the currency converter is shared depends on
    // the provider passed to create().
    return newInstance(currencyCodeConverterProvider.get());
  }

  public static CashbackResponseConverter_Factory create(
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    return new CashbackResponseConverter_Factory(currencyCodeConverterProvider);
  }

  public static CashbackResponseConverter newInstance(
      CurrencyCodeConverter currencyCodeConverter) {
    return new CashbackResponseConverter(currencyCodeConverter);
  }
}
