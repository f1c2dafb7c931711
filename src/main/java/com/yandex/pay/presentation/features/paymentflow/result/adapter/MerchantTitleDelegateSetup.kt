/*
 * On every bind of a recycled holder, the row's text is replaced with the bound item's
 * merchantTitle, so no title from a previously shown item stays on screen.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemMerchantTitleBinding

internal object MerchantTitleDelegateSetup :
    (AdapterDelegateViewBindingViewHolder<PaymentResultItem.MerchantTitle, YpayItemMerchantTitleBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.MerchantTitle, YpayItemMerchantTitleBinding>
    ) {
        holder.bind {
            // The root view of this layout is the title text view itself
            holder.binding.root.text = holder.item.merchantTitle
        }
    }
}
