/*
 * A screen state that holds nothing but the add-card state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState

internal data class SigleAddCardState(val addCardUiState: AddCardUiState)
