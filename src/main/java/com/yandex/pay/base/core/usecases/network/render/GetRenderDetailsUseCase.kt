/*
 * Contract that turns a PaymentSheet into RenderDetails through the backend; the cart-flow
 * payment-details use case reads the cart and required fields from its result.
 */
package com.yandex.pay.base.core.usecases.network.render

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails

internal interface GetRenderDetailsUseCase {
    suspend fun execute(params: PaymentSheet): Result<RenderDetails>
}
