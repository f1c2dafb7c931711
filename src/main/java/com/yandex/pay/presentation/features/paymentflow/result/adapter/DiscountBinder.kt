/*
 * Fills a shared cart-item row with a discount. On each bind it restyles the label and the sum,
 * shows the item's label resource, and formats the discount amount for the item's currency and the
 * context's locale. It then wraps the formatted amount in the discount string resource.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import androidx.core.widget.TextViewCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.presentation.views.extentions.getCurrentLocale
import com.yandex.pay.base.presentation.views.payment.format.PriceFormatter
import java.util.Currency

/**
 * Binds [PaymentResultItem.Discount] data to item view.
 */
internal class DiscountBinder(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.Discount, YpayItemCartItemBinding>
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored, so every call, whether full or partial, redoes the whole row.
     */
    override fun invoke(payloads: List<Any>) {
        with(viewHolder) {
            // Styles are set on every bind, so the sum gets the negative appearance whatever the
            // shared layout declares.
            TextViewCompat.setTextAppearance(
                binding.ypayLabel,
                com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_M
            )
            TextViewCompat.setTextAppearance(
                binding.ypaySum,
                com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_M_Negative
            )

            binding.ypayLabel.setText(item.labelRes)
            // Currency.getInstance throws IllegalArgumentException if the code string is not a
            // known ISO 4217 currency code.
            binding.ypaySum.text = context.getString(
                com.yandex.pay.strings.R.string.ypay_payment_result_discount,
                PriceFormatter.format(
                    Currency.getInstance(item.currencyCode.toString()),
                    context.getCurrentLocale(),
                    item.discount.toString()
                )
            )
        }
    }
}
