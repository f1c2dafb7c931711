/*
 * Sets the payment screen's web view state to Hide, keeping the user, bottom bar and content state
 * as they were.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceThreeDSChallenge() {
    reducer {
        // The reducer only replaces the web view field and emits no side effect.
        state.copy(webViewState = WebViewState.Hide)
    }
}
