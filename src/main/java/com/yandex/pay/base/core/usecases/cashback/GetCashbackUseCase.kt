/*
 * Streams cashback points by collecting the session's cashback store through
 * CashbackPointsCollector, which maps a null or unparsable amount to 0.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The cashback points of the current payment as a whole number, 0 when there are none.
 */
internal class GetCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cashbackRepository: CashbackRepository,
) : FlowUseCase<Unit, Int>(dispatchers.default) {

    override fun run(params: Unit): Flow<Int> = flow {
        // A StateFlow never completes, so this flow runs until its collector is cancelled.
        cashbackRepository.stateFlow.collect(CashbackPointsCollector(this))
    }
}
