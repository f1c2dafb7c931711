/*
 * Prepares a total-row holder by registering a TotalBindAction over that same holder as its bind
 * callback, so each bind fills the row from the holder's current item.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemCartItemBinding

internal object TotalDelegateSetup : (
    AdapterDelegateViewBindingViewHolder<PaymentResultItem.Total, YpayItemCartItemBinding>
) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<
            PaymentResultItem.Total,
            YpayItemCartItemBinding,
            >
    ) {
        holder.bind(TotalBindAction(holder))
    }
}
