/*
 * Turns CartDetails into one flat CartItem list, with products first, then coupons, then
 * discounts. Every row takes the currency code of the cart as a whole.
 */
package com.yandex.pay.base.presentation.features.cart.realization.bolt.converter

import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem

internal fun CartDetails.toCartItemList(): List<CartItem> {
    val items = cart.items.map {
        // A null title falls back to productId. A null total goes to Amount through orEmpty()
        // instead of failing.
        CartItem.Item(
            name = it.title ?: it.productId,
            amount = Amount(it.total.orEmpty()),
            currencyCode = currencyCode,
        )
    }
    // Coupons and discounts may be absent. orEmpty() turns a null list into no rows, so the
    // concatenation below still works with only products.
    val coupons = cart.coupons?.map {
        CartItem.Coupon(
            name = it.description,
            amount = Amount(it.value),
            currencyCode = currencyCode,
        )
    }.orEmpty()
    val discounts = cart.discounts?.map {
        CartItem.Discount(
            name = it.description,
            amount = Amount(it.amount),
            currencyCode = currencyCode,
        )
    }.orEmpty()
    return items + coupons + discounts
}
