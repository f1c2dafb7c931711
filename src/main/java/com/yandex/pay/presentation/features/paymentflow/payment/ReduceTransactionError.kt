/*
 * Turns a TransactionError into a change of the payment screen state inside an IntentContext. Only
 * the network connection case is handled, as the branch comment says.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceTransactionError(
    exception: TransactionError
) {
    // The else branch never calls reducer, so any other error leaves the state unchanged and emits
    // no side effect here.
    when (exception) {
        // On a lost connection the hidden web view is dropped and the pay button becomes available again
        is TransactionError.ErrorNetworkConnection -> reducer {
            // Copying the nested bottomBarState keeps its back and edit visibility flags, so only
            // payButtonState is replaced.
            state.copy(
                webViewState = WebViewState.Hide,
                bottomBarState = state.bottomBarState.copy(
                    payButtonState = BottomBarState.PayButtonState.ENABLED
                )
            )
        }
        else -> Unit
    }
}
