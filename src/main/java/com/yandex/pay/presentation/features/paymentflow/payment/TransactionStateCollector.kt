/*
 * Feeds each transaction state from a flow into the view model, wrapping every value in an intent
 * so consumeTransactionState runs within the model's intent handling.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.mvi.components.intent
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionStateCollector(
    private val model: PaymentViewModel
) : FlowCollector<TransactionState> {

    override suspend fun emit(value: TransactionState) {
        model.intent {
            model.consumeTransactionState(value)
        }
    }

}
