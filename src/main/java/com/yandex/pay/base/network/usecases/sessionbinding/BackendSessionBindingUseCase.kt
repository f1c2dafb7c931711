/*
 * Asks the backend to bind the session for a checkout order, always declaring the card payment
 * method. The request step pairs the original params with the DTO because checkoutOrderId is
 * passed to the API as its own argument, not inside the body. The call yields Unit, which is
 * passed on as Unit.
 */
package com.yandex.pay.base.network.usecases.sessionbinding

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import kotlin.Pair

internal class BackendSessionBindingUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<SessionBindingParams, Pair<SessionBindingParams, SessionBindingRequestDto>, Unit, Unit>(dispatchers),
    SessionBindingUseCase {

    /**
     * PaymentMethodType.CARD is fixed here. From the params, only checkoutOrderId is used, and
     * that happens later in performRequest.
     */
    override fun transformRequest(params: SessionBindingParams): Pair<SessionBindingParams, SessionBindingRequestDto> {
        return params to SessionBindingRequestDto(PaymentMethodType.CARD)
    }

    override suspend fun performRequest(request: Pair<SessionBindingParams, SessionBindingRequestDto>): Result<Unit> {
        return api.bindSession(
            checkoutOrderId = request.first.checkoutOrderId,
            request = request.second,
        )
    }

    /**
     * A successful bind carries no data, so there is nothing to map.
     */
    override fun transformResponse(response: Unit) = Unit
}
