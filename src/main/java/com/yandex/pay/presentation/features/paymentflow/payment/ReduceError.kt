/*
 * Decides how a failure during payment affects the screen. A missing network changes nothing but
 * the loading flag. Any other throwable, including other network exceptions, is handed to the view
 * model's fatal error handling.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceError(
    model: PaymentViewModel,
    error: Throwable
) {
    // A missing network is recoverable: only stop the loading indicator
    if (error is NetworkException.MissingNetworkException) {
        reducer { stateContext ->
            stateContext.state.copy(
                bottomBarState = stateContext.state.bottomBarState.copy(isLoading = false)
            )
        }
    } else {
        model.reduceFatalError(error)
    }
}
