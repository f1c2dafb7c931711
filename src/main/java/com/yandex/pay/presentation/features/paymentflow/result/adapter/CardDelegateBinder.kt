/*
 * Fills the payment card snippet of the result list on each bind. It formats a title and an
 * accessibility description from holder.item.userCard, and picks a bank logo URL for the current
 * dark or light mode. It then passes all of them as one Card state to the root PaymentSnippetView.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.databinding.YpayItemPaymentSnippetBinding
import com.yandex.pay.base.presentation.views.extentions.isDarkMode
import com.yandex.pay.base.presentation.views.payment.PaymentSnippetView
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter

internal object CardDelegateBinder :
    (AdapterDelegateViewBindingViewHolder<PaymentResultItem.PaymentCard, YpayItemPaymentSnippetBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentResultItem.PaymentCard,
            YpayItemPaymentSnippetBinding>
    ) {
        holder.bind {
            val header = CardDetailsFormatter.getCardNumberTitle(holder.context, holder.item.userCard)
            val description = CardDetailsFormatter.getCardAccessibilityDescription(holder.context, holder.item.userCard)
            // When the card has no bankLogo, the logo stays null and the state is still built with
            // it.
            val logo = holder.item.userCard.bankLogo?.getAvailableUrl(holder.context.resources.isDarkMode())
            holder.binding.root.update(
                PaymentSnippetView.State.Card(
                    header,
                    logo,
                    false,
                    description
                )
            )
        }
    }
}
