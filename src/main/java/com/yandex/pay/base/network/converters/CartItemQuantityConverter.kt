/*
 * Copies an item's count between its domain and DTO quantity wrappers, both ways, unchanged.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.CartItemQuantity
import com.yandex.pay.core.network.models.CartItemQuantityDto

import javax.inject.Inject

internal class CartItemQuantityConverter @Inject constructor() : Converter<CartItemQuantity, CartItemQuantityDto> {
    /**
     * No checks are made, so a zero or negative count passes through as given.
     */
    override fun convert(from: CartItemQuantity) = CartItemQuantityDto(count = from.count)

    override fun reverse(from: CartItemQuantityDto) = CartItemQuantity(count = from.count)
}
