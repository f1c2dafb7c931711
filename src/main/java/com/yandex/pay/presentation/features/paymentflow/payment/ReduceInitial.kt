/*
 * Resets the screen at the start of the flow: any web view is hidden and the pay button shows
 * loading, while the rest of the state is kept by copy. It must run inside an intent context,
 * since reducer is called on that receiver.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceInitial() {
    reducer { stateContext ->
        stateContext.state.copy(
            webViewState = WebViewState.Hide,
            bottomBarState = stateContext.state.bottomBarState.copy(
                payButtonState = BottomBarState.PayButtonState.LOADING
            )
        )
    }
}
