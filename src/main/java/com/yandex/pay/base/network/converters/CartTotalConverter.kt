/*
 * Wraps a cart total amount string in its DTO and unwraps it back, unchanged and unparsed.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.core.network.models.CartTotalDto

import javax.inject.Inject

internal class CartTotalConverter @Inject constructor() : Converter<String, CartTotalDto> {
    override fun convert(from: String) = CartTotalDto(amount = from)

    override fun reverse(from: CartTotalDto) = from.amount
}
