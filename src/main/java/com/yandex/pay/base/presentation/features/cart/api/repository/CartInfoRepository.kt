/*
 * Shared holder of the cart: readers observe stateFlow, and writers update it through reduce.
 */
package com.yandex.pay.base.presentation.features.cart.api.repository

import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The cart shown on the cart screen; null until a payment's details are loaded.
 */
public interface CartInfoRepository {
    public val stateFlow: StateFlow<CartInfo?>
    /**
     * The reducer maps the current value, possibly null, to the next one, which may also be null.
     */
    public fun reduce(reducer: (CartInfo?) -> CartInfo?)
}
