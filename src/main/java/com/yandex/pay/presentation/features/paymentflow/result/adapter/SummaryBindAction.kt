package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemPaymentResultSummaryBinding

// Bind callback for the summary item; receives the holder it binds into.
internal class SummaryBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.Summary, YpayItemPaymentResultSummaryBinding>,
) : (List<Any>) -> Unit {
    /**
     * Payloads are not inspected, and no view of the summary item is changed here.
     */
    override fun invoke(payloads: List<Any>) {
    }
}
