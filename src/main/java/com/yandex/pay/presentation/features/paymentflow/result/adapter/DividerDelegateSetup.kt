/*
 * Gives each divider holder its own DividerBinder, registered through bind, so margin changes act
 * on that holder's params and current item.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemDividerBinding

internal object DividerDelegateSetup :
    (AdapterDelegateViewBindingViewHolder<PaymentResultItem.Divider, YpayItemDividerBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.Divider, YpayItemDividerBinding>
    ) = holder.bind(DividerBinder(holder))
}
