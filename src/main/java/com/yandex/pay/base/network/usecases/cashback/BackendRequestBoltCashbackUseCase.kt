/*
 * Fetches cashback for a cashback owner from the pay API. The three overrides are chained by their
 * types: `transformRequest` turns a `CashbackOwner` into a `CashbackRequestDto`. `performRequest`
 * sends that DTO to `api.getCashback` and gets a `CashbackResponseDto`. `transformResponse` turns
 * that DTO into `Cashback`. All field mapping lives in the two converters.
 */
package com.yandex.pay.base.network.usecases.cashback

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.network.converters.CashbackRequestConverter
import com.yandex.pay.base.network.converters.CashbackResponseConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

/**
 * `dispatchers` is only handed to the base class. The converters and the API are the only
 * collaborators.
 */
internal class BackendRequestBoltCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val cashbackRequestConverter: CashbackRequestConverter,
    private val cashbackResponseConverter: CashbackResponseConverter,
) : BackendUseCase<CashbackOwner, CashbackRequestDto, CashbackResponseDto, Cashback>(dispatchers),
    RequestBoltCashbackUseCase {

    override fun transformRequest(params: CashbackOwner) = cashbackRequestConverter.convert(params)

    /**
     * This is the only suspending step. Nothing here catches errors from `api.getCashback`, so
     * they pass on unchanged.
     */
    override suspend fun performRequest(request: CashbackRequestDto) = api.getCashback(request)

    override fun transformResponse(response: CashbackResponseDto) = cashbackResponseConverter.convert(response)
}
