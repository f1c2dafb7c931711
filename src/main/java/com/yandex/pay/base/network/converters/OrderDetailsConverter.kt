/*
 * Builds render details from an order DTO, converting its cart through CartConverter.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.network.models.OrderDto

import javax.inject.Inject

/**
 * A rendered order asks for no billing fields: only an order read by URL names them.
 */
internal class OrderDetailsConverter @Inject constructor(
    private val cartConverter: CartConverter,
) {
    /**
     * An extension declared inside the class, so callers need the converter in scope, for example
     * with(converter) { order.convert() }.
     */
    fun OrderDto.convert(): RenderDetails = RenderDetails(
        cart = cartConverter.convert(cart),
        requiredFields = RequiredFields(emptyList()),
    )
}
