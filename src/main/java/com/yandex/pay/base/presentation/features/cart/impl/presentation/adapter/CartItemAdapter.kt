/*
 * Shows the cart as a list of CartItemAdapterContract rows, handing each kind of row to one of six
 * adapter delegates.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

internal class CartItemAdapter : ListDelegationAdapter<List<CartItemAdapterContract>>(
    listItemDelegate(),
    listDividerDelegate(),
    listTotalAmountDelegate(),
    listCashBackDelegate(),
    listHeaderDelegate(),
    listShimmerDelegate(),
) {

    fun submitItems(items: List<CartItemAdapterContract>) {
        this.items = items
        // Refreshes the whole list with no diffing, so every visible row binds again on each
        // submission.
        notifyDataSetChanged()
    }
}
