/*
 * Fills a cart-item row layout as the payment total. It runs each time the holder is bound and
 * ignores payloads, so every rebind repeats the whole setup. Both text views get the same medium
 * text style, and the label gets a fixed string resource. The sum is formatted as a price in the
 * item's currency and the context's current locale.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import androidx.core.widget.TextViewCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.presentation.views.extentions.getCurrentLocale
import com.yandex.pay.base.presentation.views.payment.format.PriceFormatter
import java.util.Currency

internal class TotalBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.Total, YpayItemCartItemBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        with(holder.binding) {
            TextViewCompat.setTextAppearance(
                ypayLabel,
                com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_M_Medium,
            )
            TextViewCompat.setTextAppearance(
                ypaySum,
                com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_M_Medium,
            )

            ypayLabel.setText(com.yandex.pay.strings.R.string.ypay_payment_result_total_label)
            // The currency code is turned into a string and resolved through Currency.getInstance,
            // which throws IllegalArgumentException for a code it does not recognise.
            ypaySum.text = PriceFormatter.format(
                Currency.getInstance(holder.item.currencyCode.toString()),
                holder.context.getCurrentLocale(),
                holder.item.sum,
            )
        }
    }
}
