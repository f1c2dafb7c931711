/*
 * Contract for requesting the cashback that a given CashbackOwner earns, with success or failure
 * carried in a Result.
 */
package com.yandex.pay.base.core.usecases.network.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackOwner

internal interface RequestBoltCashbackUseCase {
    suspend fun execute(params: CashbackOwner): Result<Cashback>
}
