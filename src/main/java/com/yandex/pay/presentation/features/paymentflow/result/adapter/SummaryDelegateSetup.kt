/*
 * Prepares a summary-row holder by registering a SummaryBinder as its bind callback. The binder is
 * built around that same holder. The object keeps no state, so one shared instance can set up any
 * number of holders.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemPaymentResultSummaryBinding

internal object SummaryDelegateSetup : (
    AdapterDelegateViewBindingViewHolder<PaymentResultItem.Summary, YpayItemPaymentResultSummaryBinding>
) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<
            PaymentResultItem.Summary,
            YpayItemPaymentResultSummaryBinding,
            >
    ) {
        holder.bind(SummaryBinder(holder))
    }
}
