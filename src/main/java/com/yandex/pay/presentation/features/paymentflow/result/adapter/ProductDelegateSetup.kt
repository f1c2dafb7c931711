/*
 * Fills a cart-product row with the item's name and its price, formatted for the item's currency
 * and the context's current locale. Both text views are restyled inside the bind block, before
 * their text is set, so a recycled holder never keeps an appearance from an earlier row.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import androidx.core.widget.TextViewCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.presentation.views.extentions.getCurrentLocale
import com.yandex.pay.base.presentation.views.payment.format.PriceFormatter
import com.yandex.pay.core.design.R
import java.util.Currency

internal object ProductDelegateSetup : (AdapterDelegateViewBindingViewHolder<PaymentResultItem.Product, YpayItemCartItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.Product, YpayItemCartItemBinding>
    ) {
        holder.bind {

            TextViewCompat.setTextAppearance(holder.binding.ypayLabel, R.style.YPayTextAppearance_Text_M)
            TextViewCompat.setTextAppearance(holder.binding.ypaySum, R.style.YPayTextAppearance_Text_M)

            holder.binding.ypayLabel.text = holder.item.name
            // Currency.getInstance throws IllegalArgumentException unless currencyCode's string
            // form is a known ISO 4217 code, for example RUB.
            holder.binding.ypaySum.text = PriceFormatter.format(
                Currency.getInstance(holder.item.currencyCode.toString()),
                holder.context.getCurrentLocale(),
                holder.item.price
            )
        }
    }
}
