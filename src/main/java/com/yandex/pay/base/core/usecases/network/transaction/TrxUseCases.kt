/*
 * Contracts for the two steps of a transaction: a suspend call that starts it and returns its
 * details once, and a call that reports its states by TransactionId through a Flow.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.network.models.transaction.TransactionId
import kotlinx.coroutines.flow.Flow

/**
 * Starts the transaction of a checkout order.
 */
internal interface StartTrxUseCase {
    suspend fun execute(params: TransactionParams): Result<TransactionDetails>
}

/**
 * Polls the transaction and emits its states until it ends.
 */
internal interface CheckTrxUseCase {
    /**
     * Not a suspend function: states arrive through the returned Flow rather than as a single
     * Result, so errors and progress reach the caller by collecting it.
     */
    fun execute(params: TransactionId): Flow<TransactionState>
}
