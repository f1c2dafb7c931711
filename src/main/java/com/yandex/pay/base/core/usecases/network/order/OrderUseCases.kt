/*
 * Contracts for the two order requests: one creates an order from OrderParams, the other reads an
 * existing order by its payment URL, and both report failure through Result instead of a bare
 * value.
 */
package com.yandex.pay.base.core.usecases.network.order

import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderDetails
import com.yandex.pay.base.core.models.order.OrderParams

/**
 * Creates the checkout order of a cart-flow payment.
 */
internal interface CreateOrderUseCase {
    suspend fun execute(params: OrderParams): Result<OrderDetails>
}

/**
 * Reads the order that a payment URL names.
 */
internal interface GetOrderByUrlUseCase {
    suspend fun execute(params: String): Result<OrderByUrlDetails>
}
