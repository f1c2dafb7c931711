/*
 * Immutable snapshot of a cart: merchant, total amount and currency, line items, and optional plus
 * points.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

import com.yandex.pay.base.api.CurrencyCode

public data class CartInfo(
    public val merchant: Merchant,
    public val amount: Amount,
    public val currencyCode: CurrencyCode,
    public val items: List<CartItem>,
    public val plusPoints: PlusPoints?,
)
