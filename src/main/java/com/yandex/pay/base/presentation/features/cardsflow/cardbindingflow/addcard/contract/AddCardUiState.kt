/*
 * The add-card screen's state: the current step, what is known of the user, whether NFC input is
 * offered, the typed card details and the main button. empty is the starting value, before any
 * check has run.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkImage
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationError

internal data class AddCardUiState(
    val step: AddCardStep,
    val userDetails: UserDetails,
    val cardInputOptionsState: CardInputOptionsState,
    val details: CardDetails,
    val buttonState: MainButtonState,
) {
    companion object {
        /**
         * Until checked, NFC is off, the hint counts as already shown so it stays hidden, and the
         * button is disabled.
         */
        val empty = AddCardUiState(
            step = AddCardStep.CardNumber,
            userDetails = UserDetails(isFirstCard = false, isPopupNfcHintShowed = true),
            cardInputOptionsState = CardInputOptionsState(nfcOptionEnabled = false),
            details = CardDetails(),
            buttonState = MainButtonState.AddCard(null),
        )
    }
}

internal sealed interface AddCardStep {
    /**
     * The number is being entered.
     */
    data object CardNumber : AddCardStep
    /**
     * The number passed, and the date and CVV are being entered.
     */
    data object CardDetails : AddCardStep
    /**
     * Binding is in progress; the state tells what the user may do meanwhile.
     */
    data class CardBinding(val state: InteractiveState) : AddCardStep
}

internal enum class InteractiveState {
    LOCK_USER_ACTIONS
}

/**
 * isPopupNfcHintShowed being true means the NFC hint is not to be shown again.
 */
internal data class UserDetails(val isFirstCard: Boolean, val isPopupNfcHintShowed: Boolean)

internal data class CardInputOptionsState(val nfcOptionEnabled: Boolean)

/**
 * What is typed: the number's digits and their grouped text, the "MM/YY" date and the CVV, with
 * the CVV length and icon of the number's network and the errors to show.
 */
internal data class CardDetails(
    val number: String = "",
    val formattedNumber: String = "",
    val expirationDate: String = "",
    val cvv: String = "",
    val cvvLength: Int = 3,
    val networkImage: CardNetworkImage? = null,
    val errors: Set<ValidationError> = emptySet(),
)

internal sealed interface MainButtonState {
    /**
     * The button adds the card; without an [action] it is disabled.
     */
    data class AddCard(val action: (() -> Unit)?) : MainButtonState
    data object Loading : MainButtonState
}

/**
 * One-off events: focus moves and the binding error message.
 */
internal sealed interface AddCardSideEffect {
    data object GainFocusCvv : AddCardSideEffect
    data object GainFocusNumber : AddCardSideEffect
    data object GainFocusExpirationDate : AddCardSideEffect
    data object ShowAddCardError : AddCardSideEffect
}
