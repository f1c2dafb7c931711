package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Интерактор, отвечающий за оплату
 */
internal interface PaymentInteractor {

    /**
     * Текущее состояние транзакции
     */
    fun transactionState(): StateFlow<TransactionState>

    /**
     * Запускает оплату и возвращает поток состояний транзакции
     */
    fun processPayment(): Flow<TransactionState>

    /**
     * Сбрасывает состояние транзакции
     */
    suspend fun reset()
}
