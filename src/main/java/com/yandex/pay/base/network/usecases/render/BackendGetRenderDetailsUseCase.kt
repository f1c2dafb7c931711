/*
 * Builds a render request from a PaymentSheet, sends it through api.render, and turns the returned
 * order into RenderDetails. The three overrides chain by type: PaymentSheet becomes
 * RenderRequestDto, which yields Result<RenderResponseDto>, whose value becomes RenderDetails.
 * Currency, cart and order mapping are left to the injected converters.
 */
package com.yandex.pay.base.network.usecases.render

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.OrderDetailsConverter
import com.yandex.pay.base.network.converters.PaymentCartConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.models.RenderResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

internal class BackendGetRenderDetailsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val paymentCartConverter: PaymentCartConverter,
    private val orderDetailsConverter: OrderDetailsConverter,
    private val currencyCodeConverter: CurrencyCodeConverter,
) : BackendUseCase<PaymentSheet, RenderRequestDto, RenderResponseDto, RenderDetails>(dispatchers),
    GetRenderDetailsUseCase {

    /**
     * Wrapped ids and metadata are unwrapped to their raw values. orderId and metadata stay null
     * in the DTO when the sheet has none. The cart converter's convert is an extension called on
     * the cart inside with.
     */
    override fun transformRequest(params: PaymentSheet): RenderRequestDto {
        return RenderRequestDto(
            merchantId = params.merchantData.id.value,
            currencyCode = currencyCodeConverter.convert(params.currencyCode),
            cart = with(paymentCartConverter) { params.cart.convert() },
            orderId = params.orderId?.value,
            metadata = params.metadata?.value,
        )
    }

    /**
     * The Result from api.render is returned as is, so its failures pass straight through.
     */
    override suspend fun performRequest(request: RenderRequestDto): Result<RenderResponseDto> {
        return api.render(request)
    }

    /**
     * Only response.order is read, so the rest of the response does not reach RenderDetails.
     */
    override fun transformResponse(response: RenderResponseDto): RenderDetails {
        return with(orderDetailsConverter) {
            response.order.convert()
        }
    }
}
