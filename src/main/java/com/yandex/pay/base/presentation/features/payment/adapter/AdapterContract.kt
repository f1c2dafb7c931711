/*
 * Row models for PaymentAdapter. Each row carries its own click callbacks, so binding needs no
 * handler reference. Summary and list rows wrap a type that includes a loading case.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.BillingContact

/**
 * The rows of the payment sheet, top to bottom: summary, card, points, billing contact.
 */
internal sealed interface AdapterContract {
    data class SummaryItem(val type: SummaryItemType) : AdapterContract
    /**
     * PaymentAdapter sends a LoadingItem to the shimmer delegate and every other type to the
     * snippet delegate.
     */
    data class ListItem(val type: ListItemType) : AdapterContract
    data class ContactItem(val contact: BillingContact, val onContactClick: () -> Unit) : AdapterContract
    /**
     * The row shown while there is no contact; it only offers adding one.
     */
    data class ContactHolder(val onAddClick: () -> Unit) : AdapterContract
}

internal sealed interface SummaryItemType {
    object LoadingSummaryItem : SummaryItemType

    /**
     * A null onCartClick leaves the cart closed: the summary shows no cart icon.
     */
    data class SummaryItem(
        val merchantName: String?,
        val sum: String,
        val currency: CurrencyCode,
        val enabled: Boolean,
        val onCartClick: (() -> Unit)?,
    ) : SummaryItemType
}

internal sealed interface ListItemType {
    object LoadingItem : ListItemType
    data class CardItem(val card: UserCard, val onCardClick: () -> Unit) : ListItemType
    data class AddCardItem(val onCardClick: () -> Unit) : ListItemType

    /**
     * One row with two looks: a points amount, or the limit-reached text.
     */
    data class CashBackItem(val state: CashBackItemState, val onClick: () -> Unit) : ListItemType {
        sealed interface CashBackItemState {
            object PlusPointLimitReached : CashBackItemState
            data class PlusPoints(val points: String) : CashBackItemState
        }
    }
}
