/*
 * These are the row models for the cart list. Data classes carry what their row shows, while
 * DividerItem and ShimmerItem are singletons with no data.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints

internal sealed interface CartItemAdapterContract {

    data class Item(val item: CartItem): CartItemAdapterContract
    data class CashBackItem(val plusPoints: PlusPoints): CartItemAdapterContract
    data class TotalAmountItem(val amount: Amount, val currencyCode: CurrencyCode): CartItemAdapterContract
    object DividerItem: CartItemAdapterContract
    object ShimmerItem: CartItemAdapterContract
    /**
     * Unlike the other rows that carry data, HeaderItem is a plain class, so two headers for the
     * same merchant are not equal by value.
     */
    class HeaderItem(val merchant: Merchant): CartItemAdapterContract

}
