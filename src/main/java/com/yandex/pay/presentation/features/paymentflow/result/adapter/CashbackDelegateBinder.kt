/*
 * Reuses the cart item layout to show the cashback row of the result list. Each bind gives the
 * label and the sum the same text appearance and sets a fixed title string. It also shows the plus
 * points as the sum, with a plus icon drawn after it.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import androidx.core.widget.TextViewCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.presentation.views.extentions.getDimension

internal object CashbackDelegateBinder :
    (AdapterDelegateViewBindingViewHolder<PaymentResultItem.CashBack, YpayItemCartItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.CashBack,
            YpayItemCartItemBinding>
    ) {
        holder.bind {
            // label setup
            TextViewCompat.setTextAppearance(
                holder.binding.ypayLabel,
                com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_M
            )
            // value setup
            TextViewCompat.setTextAppearance(
                holder.binding.ypaySum,
                com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_M
            )

            // content setup
            holder.binding.ypayLabel.setText(com.yandex.pay.strings.R.string.ypay_cashback_info_title)
            // Shows plusPoints through toString, with no extra formatting.
            holder.binding.ypaySum.text = holder.item.plusPoints.toString()
            // getDimension gives a float, so it is truncated to whole pixels for the padding.
            holder.binding.ypaySum.compoundDrawablePadding =
                holder.context.getDimension(com.yandex.pay.core.design.R.dimen.ypay_grid_2).toInt()
            // The relative variant puts the icon in the end slot, which is right in left-to-right
            // layouts and left in right-to-left ones. The zeros leave the other sides empty.
            holder.binding.ypaySum.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                com.yandex.pay.core.design.R.drawable.ypay_ic_plus_12,
                0
            )
        }
    }
}
