/*
 * Registers a new DiscountBinder on the given holder through bind, so the binder reads only that
 * holder's binding and current item.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemCartItemBinding

internal object DiscountDelegateSetup :
    (AdapterDelegateViewBindingViewHolder<PaymentResultItem.Discount, YpayItemCartItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.Discount, YpayItemCartItemBinding>
    ) = holder.bind(DiscountBinder(holder))
}
