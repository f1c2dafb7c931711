/*
 * Turns each cashback value into whole points for the wrapped collector, e.g. an amount of "150"
 * gives 150 and "12.5" gives 0.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import kotlinx.coroutines.flow.FlowCollector

class CashbackPointsCollector<T>(
    private val collector: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast, so values must be Cashback or null. A missing or non-numeric amount
        // emits 0.
        val cashback = value as Cashback?
        collector.emit(cashback?.amount?.toIntOrNull() ?: 0)
    }
}
