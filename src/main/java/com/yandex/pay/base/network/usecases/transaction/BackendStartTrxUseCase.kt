/*
 * Starts payment of a checkout order with a chosen payment method and returns the new
 * transaction's id. The request step keeps the params next to the DTO. checkoutOrderId goes to the
 * API as a separate argument, while paymentMethodId and the converted browser data go into the
 * body. The output of each override is the input of the next, ending in TransactionDetails.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.network.converters.BrowserDataConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import kotlin.Pair

internal class BackendStartTrxUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val browserDataConverter: BrowserDataConverter,
    private val api: YPayApi,
) : BackendUseCase<TransactionParams, Pair<TransactionParams, StartTrxRequestDto>, StartTrxResponseDto, TransactionDetails>(dispatchers),
    StartTrxUseCase {

    /**
     * Inside with(params), this is the params object itself, so the pair's first element is the
     * unchanged TransactionParams. paymentMethodId is sent under the name cardId.
     */
    override fun transformRequest(params: TransactionParams): Pair<TransactionParams, StartTrxRequestDto> {
        return with(params) {
            this to StartTrxRequestDto(
                cardId = paymentMethodId,
                browserData = browserDataConverter.convert(browserData = browserData),
                gatewayToken = "",
                null,
            )
        }
    }

    /**
     * The checkout order id comes from the original params kept in the pair. The Result from the
     * API is returned unchanged.
     */
    override suspend fun performRequest(request: Pair<TransactionParams, StartTrxRequestDto>): Result<StartTrxResponseDto> {
        return api.startTransaction(
            checkoutOrderId = request.first.checkoutOrderId,
            request = request.second
        )
    }

    /**
     * Only the transaction id is taken from the response, and acsUrl is set to null whatever the
     * response holds.
     */
    override fun transformResponse(response: StartTrxResponseDto): TransactionDetails {
        return TransactionDetails(
            transactionId = response.transaction.transactionId,
            acsUrl = null,
        )
    }
}
