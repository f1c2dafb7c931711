/*
 * Switches the pay button to its error state and leaves the rest of the payment state, including
 * content and web view, unchanged. Being an object, it holds no state and can be shared across
 * calls.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object FatalErrorReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(inputState: StateContext<PaymentUiState>): PaymentUiState =
        inputState.state.copy(
            bottomBarState = inputState.state.bottomBarState.copy(
                payButtonState = BottomBarState.PayButtonState.ERROR
            )
        )

}
