/*
 * Two states of the cart screen: a shimmer placeholder with a set number of rows while the cart
 * loads, and the loaded cart with its optional merchant, its rows, total, currency and optional
 * Plus points.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints

internal sealed interface CartUiState {
    data class ShimmerContent(val itemCount: Int) : CartUiState

    data class Content(
        val merchantName: Merchant?,
        val orderList: List<CartItem>,
        val totalAmount: Amount,
        val currencyCode: CurrencyCode,
        val plusPoints: PlusPoints?,
    ) : CartUiState
}

internal sealed interface CartSideEffect
