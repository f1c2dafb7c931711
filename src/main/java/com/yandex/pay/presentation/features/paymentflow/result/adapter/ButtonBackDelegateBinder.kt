/*
 * Prepares the back button row of the payment result list. The button is set enabled directly in
 * invoke. The click listener is set in the block registered through holder.bind, which runs each
 * time the holder is bound.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemPaymentResultErrorButtonBackBinding
import com.yandex.pay.base.presentation.views.buttons.MainButton

internal object ButtonBackDelegateBinder :
    (AdapterDelegateViewBindingViewHolder<PaymentResultItem.BackButton, YpayItemPaymentResultErrorButtonBackBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.BackButton,
            YpayItemPaymentResultErrorButtonBackBinding>
    ) {
        // update button state
        holder.binding.ypayTryAgainButton.update(MainButton.State.ENABLED)

        // bind listeners
        holder.bind {
            holder.binding.ypayTryAgainButton.setOnClickListener {
                // holder.item is read when the click happens, so the press goes to the item
                // currently bound.
                holder.item.clickButton()
            }
        }
    }
}
