package com.yandex.pay.base.presentation.features.payment.cardinputflow

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.payment.SummaryState

/**
 * The card input of a payment: the order's summary as the payment sheet passed it, the card being
 * typed in, the user and whether the licence text shows.
 */
internal data class CardInputUiState(
    val addCardUiState: AddCardUiState,
    val summary: SummaryState?,
    val userName: String? = null,
    val showLegal: Boolean = false,
)
