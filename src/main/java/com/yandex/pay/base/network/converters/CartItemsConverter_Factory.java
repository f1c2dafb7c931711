/*
 * Supplies CartItemsConverter, assembled from a cart-item quantity converter, a measurements
 * converter and a receipt converter. create() stores the three providers, get() resolves each one
 * once per call, and newInstance passes them to the constructor in that order.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartItemsConverter_Factory implements Factory<CartItemsConverter> {
  private final Provider<CartItemQuantityConverter> cartItemQuantityConverterProvider;

  private final Provider<MeasurementsConverter> measurementsConverterProvider;

  private final Provider<ReceiptConverter> receiptConverterProvider;

  public CartItemsConverter_Factory(
      Provider<CartItemQuantityConverter> cartItemQuantityConverterProvider,
      Provider<MeasurementsConverter> measurementsConverterProvider,
      Provider<ReceiptConverter> receiptConverterProvider) {
    this.cartItemQuantityConverterProvider = cartItemQuantityConverterProvider;
    this.measurementsConverterProvider = measurementsConverterProvider;
    this.receiptConverterProvider = receiptConverterProvider;
  }

  @Override
  public CartItemsConverter get() {
    // Nothing is cached: every call makes three provider lookups and builds one new
    // CartItemsConverter.
    return newInstance(cartItemQuantityConverterProvider.get(), measurementsConverterProvider.get(), receiptConverterProvider.get());
  }

  public static CartItemsConverter_Factory create(
      Provider<CartItemQuantityConverter> cartItemQuantityConverterProvider,
      Provider<MeasurementsConverter> measurementsConverterProvider,
      Provider<ReceiptConverter> receiptConverterProvider) {
    return new CartItemsConverter_Factory(cartItemQuantityConverterProvider, measurementsConverterProvider, receiptConverterProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build the converter without
   * going through the stored providers.
   */
  public static CartItemsConverter newInstance(
      CartItemQuantityConverter cartItemQuantityConverter,
      MeasurementsConverter measurementsConverter, ReceiptConverter receiptConverter) {
    return new CartItemsConverter(cartItemQuantityConverter, measurementsConverter, receiptConverter);
  }
}
