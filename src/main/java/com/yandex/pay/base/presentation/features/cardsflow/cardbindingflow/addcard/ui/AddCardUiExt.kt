/*
 * Maps the add-card state to what the views show: the keyboard action, the highlighted fields, the
 * error label, and the main button's state and title.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardDetails
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationError
import com.yandex.pay.base.presentation.views.buttons.MainButton
import com.yandex.pay.strings.R as CoreStrings

/**
 * The keyboard action of the last field: done once the card can be added, else next.
 */
internal fun AddCardUiState.editorActionsByState(): Int =
    if (buttonState.mainButtonAction != null) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT

/**
 * Each field is activated exactly when its error is in the set, so a fixed field loses its
 * highlight.
 */
internal fun CardInputView.highlightValidationErrors(details: CardDetails) {
    cardNumberInput.binding.ypayPanInputText.isActivated = ValidationError.CARD_NUMBER in details.errors
    cardExpirationDateInput.binding.ypayExpirationDateInputText.isActivated =
        ValidationError.EXPIRATION_DATE in details.errors
    cardCvvInput.binding.ypayCvnInputText.isActivated = ValidationError.CVV in details.errors
}

/**
 * The label of the first error, the number's before the date's before the CVV's.
 */
internal fun Fragment.resolveValidationErrorLabel(details: CardDetails): String? =
    details.errors.minOrNull()?.let {
        // Enums compare by declaration order, so minOrNull picks the error declared first; an
        // empty set gives null and no label.
        getString(
            when (it) {
                ValidationError.CARD_NUMBER -> CoreStrings.string.ypay_addcard_error_card_number
                ValidationError.EXPIRATION_DATE -> CoreStrings.string.ypay_addcard_error_expiration_date
                ValidationError.CVV -> CoreStrings.string.ypay_addcard_error_cvv
            }
        )
    }

/**
 * Null for Loading and for a disabled AddCard.
 */
internal val MainButtonState.mainButtonAction: (() -> Unit)?
    get() = (this as? MainButtonState.AddCard)?.action

/**
 * An AddCard button is enabled only when it has an action.
 */
internal val MainButtonState.mainButtonState: MainButton.State
    get() = when (this) {
        is MainButtonState.AddCard -> if (action != null) MainButton.State.ENABLED else MainButton.State.DISABLED
        MainButtonState.Loading -> MainButton.State.LOADING
    }

/**
 * The title is the same for every button state.
 */
@get:StringRes
internal val MainButtonState.mainButtonTitleRes: Int
    get() = CoreStrings.string.ypay_addcard_button_title
