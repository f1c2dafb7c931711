/*
 * State shapes shared by the payment sheets. A screen state implements BasePaymentState and
 * combines the user header, a content state that is either loading or full, and the bottom bar.
 * The full content gathers summary, card, points and billing contact, each a small sealed set of
 * cases a renderer has to cover.
 */
package com.yandex.pay.base.presentation.features.payment

import android.graphics.drawable.Drawable
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.BillingContact
import kotlinx.serialization.Serializable

/**
 * What every payment sheet shows: the user, the content list and the bottom bar.
 */
internal interface BasePaymentState {
    val userState: UserState
    val contentState: PaymentContentState
    val bottomBarState: BottomBarState
}

internal data class UserState(val name: String?, val avatar: Drawable?)

/**
 * Only the back, edit and pay button states are required. Unless a caller says otherwise, legal is
 * hidden, the network counts as available and loading is off.
 */
internal data class BottomBarState(
    val isBackVisible: Boolean,
    val isEditVisible: Boolean,
    val payButtonState: PayButtonState,
    val isLegalVisible: Boolean = false,
    val isNetworkAvailable: Boolean = true,
    val isLoading: Boolean = false,
) {
    enum class PayButtonState { ERROR, ENABLED, DISABLED, LOADING, REQUIRE_BILLING_CONTACT }
}

internal sealed interface PaymentContentState {
    object Loading : PaymentContentState

    data class Content(
        val summaryState: SummaryState,
        val cardsState: CardsState,
        val plusPointsState: PlusPointsState,
        val billingContactState: BillingContactState,
    ) : PaymentContentState
}

/**
 * Passed as JSON to the card input flows, which show the same summary.
 */
@Serializable
internal data class SummaryState(
    val merchantName: String?,
    val orderSum: String,
    val currencyCode: CurrencyCode,
    val isEnabled: Boolean,
    val isCartNotEmpty: Boolean,
)

/**
 * Either one chosen card or none; the content never carries a list of cards.
 */
internal sealed interface CardsState {
    data class Cards(val userCard: UserCard) : CardsState
    object NoCards : CardsState
}

internal sealed interface PlusPointsState {
    object NoPoints : PlusPointsState
    object PlusPointLimitReached : PlusPointsState
    data class PlusPoints(val points: String) : PlusPointsState
}

/**
 * Empty and NotNeeds are separate cases from Contact, so each needs its own handling.
 */
internal sealed interface BillingContactState {
    data class Contact(val contact: BillingContact) : BillingContactState
    object Empty : BillingContactState
    object NotNeeds : BillingContactState
}
