/*
 * Hides the web view and re-enables the pay button, leaving content and the other bottom-bar
 * fields unchanged. It sets the same web view state as the initial reduction, but with ENABLED
 * instead of LOADING.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal object ThreeDSChallengeReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(inputState: StateContext<PaymentUiState>): PaymentUiState =
        inputState.state.copy(
            webViewState = WebViewState.Hide,
            bottomBarState = inputState.state.bottomBarState.copy(
                payButtonState = BottomBarState.PayButtonState.ENABLED
            )
        )

}
