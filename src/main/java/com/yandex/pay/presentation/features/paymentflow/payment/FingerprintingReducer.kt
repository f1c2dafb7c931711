/*
 * Requests loading of a hidden iframe with the URL and cookie given at construction by replacing
 * only the web view state. The bottom bar and content stay as they were.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal class FingerprintingReducer(
    private val url: String,
    private val cookie: String
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(inputState: StateContext<PaymentUiState>): PaymentUiState =
        inputState.state.copy(
            webViewState = WebViewState.LoadHiddenIframe(
                url,
                cookie
            )
        )

}
