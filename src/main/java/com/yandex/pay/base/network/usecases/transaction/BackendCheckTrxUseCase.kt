/*
 * Checks a transaction as a cold Flow built for the io dispatcher. A TrxPollingHandler wraps this
 * flow's collector and is handed to api.checkTransaction as its listener. Once the call returns,
 * the flow itself emits only if the call failed. In that case it maps the failure into a single
 * TransactionState.Error.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class BackendCheckTrxUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : FlowUseCase<TransactionId, TransactionState>(coroutineDispatchers.io), CheckTrxUseCase {

    override fun run(params: TransactionId): Flow<TransactionState> = flow {
        // It is created inside the flow builder, so it holds this collection's collector, and each
        // new collection gets its own handler.
        val listener = TrxPollingHandler(this)

        val result = api.checkTransaction(
            transactionId = params,
            listener = listener,
        )

        // A successful result emits nothing here. A NetworkException goes through the detailed
        // mapper, and any other throwable is wrapped as TransactionError.Other.
        result.exceptionOrNull()?.let { e ->
            if (e is NetworkException) {
                emit(transactionErrorMapNetworkThrowable(e))
            } else {
                emit(
                    TransactionState.Error(
                        TransactionError.Other(e)
                    )
                )
            }
        }
    }
}
