/*
 * Converts the merchant's payment cart into the cart DTO sent to the backend.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.CartItemQuantityDto
import com.yandex.pay.core.network.models.CartTotalDto

import java.math.BigDecimal
import javax.inject.Inject

/**
 * The merchant's cart as sent for pricing: its products, and the sum of their totals (a product
 * without a total adds nothing; the backend prices it).
 */
internal class PaymentCartConverter @Inject constructor() {
    /**
     * An extension member: callers bring the converter into scope before calling convert on a
     * PaymentCart.
     */
    fun PaymentCart.convert(): CartDto = CartDto(
        items = items.map { CartItemDto(productId = it.id, quantity = CartItemQuantityDto(it.quantity.count), total = it.total) },
        total = CartTotalDto(items.sumOf { it.total?.toBigDecimal() ?: BigDecimal.ZERO }.toPlainString()),
    )
}
