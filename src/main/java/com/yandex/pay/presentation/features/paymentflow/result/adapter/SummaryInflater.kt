/*
 * Creates the payment-result summary binding against the parent's layout params. It passes
 * attachToParent as false because the RecyclerView attaches item views itself.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.YpayItemPaymentResultSummaryBinding

internal object SummaryInflater : (LayoutInflater, ViewGroup) -> YpayItemPaymentResultSummaryBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): YpayItemPaymentResultSummaryBinding {
        return YpayItemPaymentResultSummaryBinding.inflate(layoutInflater, parent, false)
    }
}
