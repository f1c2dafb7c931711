/*
 * Supplies CartConverter, which needs five converters: items, total, measurements, coupons and
 * discounts. The factory holds one provider per dependency, and create() only captures them. On
 * each call, get() resolves all five and passes them positionally to newInstance, which calls the
 * CartConverter constructor.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartConverter_Factory implements Factory<CartConverter> {
  private final Provider<CartItemsConverter> cartItemsConverterProvider;

  private final Provider<CartTotalConverter> cartTotalConverterProvider;

  private final Provider<MeasurementsConverter> measurementsConverterProvider;

  private final Provider<CouponsConverter> couponsConverterProvider;

  private final Provider<DiscountsConverter> discountsConverterProvider;

  public CartConverter_Factory(Provider<CartItemsConverter> cartItemsConverterProvider,
      Provider<CartTotalConverter> cartTotalConverterProvider,
      Provider<MeasurementsConverter> measurementsConverterProvider,
      Provider<CouponsConverter> couponsConverterProvider,
      Provider<DiscountsConverter> discountsConverterProvider) {
    this.cartItemsConverterProvider = cartItemsConverterProvider;
    this.cartTotalConverterProvider = cartTotalConverterProvider;
    this.measurementsConverterProvider = measurementsConverterProvider;
    this.couponsConverterProvider = couponsConverterProvider;
    this.discountsConverterProvider = discountsConverterProvider;
  }

  @Override
  public CartConverter get() {
    // Each provider is queried once per call, so one get() makes five lookups and builds one fresh
    // CartConverter. MeasurementsConverter is also a dependency of CartItemsConverter, so whether
    // the two share one instance depends on how that provider is scoped.
    return newInstance(cartItemsConverterProvider.get(), cartTotalConverterProvider.get(), measurementsConverterProvider.get(), couponsConverterProvider.get(), discountsConverterProvider.get());
  }

  public static CartConverter_Factory create(
      Provider<CartItemsConverter> cartItemsConverterProvider,
      Provider<CartTotalConverter> cartTotalConverterProvider,
      Provider<MeasurementsConverter> measurementsConverterProvider,
      Provider<CouponsConverter> couponsConverterProvider,
      Provider<DiscountsConverter> discountsConverterProvider) {
    return new CartConverter_Factory(cartItemsConverterProvider, cartTotalConverterProvider, measurementsConverterProvider, couponsConverterProvider, discountsConverterProvider);
  }

  /**
   * Being static, this lets callers build the converter directly from already-resolved
   * dependencies without going through the provider fields.
   */
  public static CartConverter newInstance(CartItemsConverter cartItemsConverter,
      CartTotalConverter cartTotalConverter, MeasurementsConverter measurementsConverter,
      CouponsConverter couponsConverter, DiscountsConverter discountsConverter) {
    return new CartConverter(cartItemsConverter, cartTotalConverter, measurementsConverter, couponsConverter, discountsConverter);
  }
}
