/*
 * Serves the payment URL's order details from the in-memory cache, calling the network use case
 * only when the cache is empty.
 */
package com.yandex.pay.domain.repositories.order

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase
import dagger.Lazy
import javax.inject.Inject

/**
 * Reads the order of the payment URL once and keeps it; a failed read gives null and is tried
 * again on the next call. The flow data is lazy: in the cart flow it is never asked for.
 */
internal class OrderByUrlDetailsRepository @Inject constructor(
    private val orderByUrlDetailsCache: OrderByUrlDetailsCache,
    private val getOrderByUrlUseCase: GetOrderByUrlUseCase,
    private val paymentUrlFlowData: Lazy<PaymentData.PaymentUrlFlowData>,
) : IOrderByUrlDetailsRepository {

    /**
     * A cached value returns at once; otherwise getOrNull turns a failed result into null with
     * nothing saved, and a success is stored before it is returned.
     */
    override suspend fun getOrderByUrlDetails(): OrderByUrlDetails? =
        orderByUrlDetailsCache.get()
            ?: getOrderByUrlUseCase.execute(paymentUrlFlowData.get().paymentUrl).getOrNull()
                ?.also { orderByUrlDetailsCache.save(it) }
}
