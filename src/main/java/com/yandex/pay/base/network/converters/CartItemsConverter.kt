/*
 * Converts cart item lists both ways between the domain CartItem and the network CartItemDto,
 * element by element and in order. Scalar fields such as totals, prices, title and type are copied
 * as is. Quantity, measurements and receipt go through their own two-way converters. convert and
 * reverse mirror each other field for field, so a field added on one side must be added to both
 * for items to round-trip.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.core.network.models.CartItemDto

import javax.inject.Inject

internal class CartItemsConverter @Inject constructor(
    private val cartItemQuantityConverter: CartItemQuantityConverter,
    private val measurementsConverter: MeasurementsConverter,
    private val receiptConverter: ReceiptConverter,
) : Converter<List<CartItem>, List<CartItemDto>> {
    /**
     * Each element becomes exactly one DTO, so an empty list yields an empty list and output order
     * matches input order.
     */
    override fun convert(from: List<CartItem>) = from.map {
        CartItemDto(
            productId = it.productId,
            quantity = cartItemQuantityConverter.convert(it.quantity),
            total = it.total,
            title = it.title,
            subtotal = it.subtotal,
            measurements = measurementsConverter.convert(it.measurements),
            unitPrice = it.unitPrice,
            discountedUnitPrice = it.discountedUnitPrice,
            type = it.type,
            receipt = receiptConverter.convert(it.receipt),
        )
    }

    /**
     * Uses the reverse direction of each nested converter, undoing convert field by field.
     */
    override fun reverse(from: List<CartItemDto>): List<CartItem> = from.map {
        CartItem(
            productId = it.productId,
            quantity = cartItemQuantityConverter.reverse(it.quantity),
            total = it.total,
            title = it.title,
            subtotal = it.subtotal,
            measurements = measurementsConverter.reverse(it.measurements),
            unitPrice = it.unitPrice,
            discountedUnitPrice = it.discountedUnitPrice,
            type = it.type,
            receipt = receiptConverter.reverse(it.receipt),
        )
    }
}
