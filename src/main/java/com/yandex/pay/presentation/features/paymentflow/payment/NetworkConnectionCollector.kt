/*
 * Mirrors network connectivity into the payment screen's bottom bar. Each connectivity state
 * emitted into this collector becomes one reducer call on the shared intent context. That call
 * copies the UI state with only bottomBarState.isNetworkAvailable changed.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkConnectionCollector(
    private val context: IntentContext<PaymentUiState, PaymentSideEffect>,
    private val model: PaymentViewModel,
): FlowCollector<NetworkConnection.State> {
    override suspend fun emit(value: NetworkConnection.State) {
        when (value) {
            // Initial carries no availability of its own, so the flag is read from the view
            // model's network connection at that moment rather than assumed true or false.
            NetworkConnection.State.Initial ->
                context.reducer {
                    state.copy(
                        bottomBarState = state.bottomBarState.copy(
                            isNetworkAvailable = model.networkConnection.isNetworkAvailable()
                        )
                    )
                }
            NetworkConnection.State.Available ->
                context.reducer {
                    state.copy(bottomBarState = state.bottomBarState.copy(isNetworkAvailable = true))
                }
            NetworkConnection.State.Lost ->
                context.reducer {
                    state.copy(bottomBarState = state.bottomBarState.copy(isNetworkAvailable = false))
                }
        }
    }
}
