/*
 * Renders the summary row's total. The item's total is formatted for its currency and the current
 * locale, then inserted as the format argument of the ypay_summary_price string.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemPaymentResultSummaryBinding
import com.yandex.pay.base.presentation.views.extentions.getCurrentLocale
import com.yandex.pay.base.presentation.views.payment.format.PriceFormatter
import com.yandex.pay.strings.R
import java.util.Currency

internal class SummaryBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.Summary, YpayItemPaymentResultSummaryBinding>
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored, so every call redoes the full formatting. The signature takes only a
     * payload list, which matches the block that holder.bind accepts.
     */
    override fun invoke(payloads: List<Any>) {
        val totalPriceString = PriceFormatter.format(
            Currency.getInstance(holder.item.currencyCode.toString()),
            holder.context.getCurrentLocale(),
            holder.item.total
        )
        holder.binding.ypayTotal.text = holder.context.getString(
            R.string.ypay_summary_price,
            totalPriceString
        )
    }
}
