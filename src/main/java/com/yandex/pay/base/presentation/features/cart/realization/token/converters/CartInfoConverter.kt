/*
 * Builds CartInfo from a successful token-details response. It takes the merchant name, the order
 * total, optional cashback and one row per order item, and all of these share the token's currency
 * code.
 */
package com.yandex.pay.base.presentation.features.cart.realization.token.converters

import com.yandex.pay.base.api.token.OrderItemType
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints

internal fun TokenDetailsResponse.Success.toCartInfo(): CartInfo {
    val currencyCode = tokenDetails.tokenData.currencyCode
    // A null items list gives an empty cart instead of an error.
    val cartItems = tokenDetails.tokenData.order.items?.map { orderItem ->
        val amount = Amount(orderItem.amount.value)
        // Only Shipping and Discount get their own row types, and the Shipping row carries no
        // label. Pickup, Promocode and a null type all become plain items under their label.
        when (orderItem.type) {
            OrderItemType.Shipping -> CartItem.Shipping(amount, currencyCode)
            OrderItemType.Discount -> CartItem.Discount(orderItem.label, amount, currencyCode)
            OrderItemType.Pickup, OrderItemType.Promocode, null -> {
                CartItem.Item(orderItem.label, amount, currencyCode)
            }
        }
    }.orEmpty()
    // PlusPoints is set only when the response has cashback; otherwise it stays null.
    return CartInfo(
        merchant = Merchant(tokenDetails.merchantData.name.value),
        amount = Amount(tokenDetails.tokenData.order.amount.value),
        currencyCode = currencyCode,
        items = cartItems,
        plusPoints = tokenDetails.cashback?.let { PlusPoints(it.amount) }
    )
}
