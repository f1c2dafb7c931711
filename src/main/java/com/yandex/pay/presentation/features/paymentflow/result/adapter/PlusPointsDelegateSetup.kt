/*
 * Fills a Plus-points row by giving its PaymentSnippetView a new state built from the item's
 * plusPoints.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemPaymentSnippetBinding
import com.yandex.pay.base.presentation.views.payment.PaymentSnippetView

internal object PlusPointsDelegateSetup :
    (AdapterDelegateViewBindingViewHolder<PaymentResultItem.PlusPointsCard, YpayItemPaymentSnippetBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.PlusPointsCard, YpayItemPaymentSnippetBinding>
    ) {
        holder.bind {
            // The state is rebuilt on every bind, so a recycled view shows this item's points and
            // not the last one's. The second constructor argument is always false here.
            holder.binding.root.update(
                PaymentSnippetView.State.PlusPoints(holder.item.plusPoints, false)
            )
        }
    }
}
