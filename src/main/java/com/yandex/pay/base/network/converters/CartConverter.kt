/*
 * Builds the domain cart from its DTO by delegating each part to a dedicated converter.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.core.network.models.CartDto

import javax.inject.Inject

/**
 * The cart as the backend sends it, to the domain cart.
 */
internal class CartConverter @Inject constructor(
    private val cartItemsConverter: CartItemsConverter,
    private val cartTotalConverter: CartTotalConverter,
    private val measurementsConverter: MeasurementsConverter,
    private val couponsConverter: CouponsConverter,
    private val discountsConverter: DiscountsConverter,
) : OneWayConverter<CartDto, Cart> {
    /**
     * The four two-way converters are declared domain-to-DTO, so this DTO-to-domain step calls
     * their reverse; DiscountsConverter is one-way from the DTO, hence convert. Null measurements
     * and null discounts stay null.
     */
    override fun convert(from: CartDto) = Cart(
        items = cartItemsConverter.reverse(from.items),
        total = cartTotalConverter.reverse(from.total),
        measurements = measurementsConverter.reverse(from.measurements),
        coupons = couponsConverter.reverse(from.coupons),
        discounts = discountsConverter.convert(from.discounts),
    )
}
