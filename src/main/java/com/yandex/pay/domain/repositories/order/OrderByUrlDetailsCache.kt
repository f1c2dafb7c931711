/*
 * Holds at most one OrderByUrlDetails value, which the order repository reads first and fills
 * after a successful fetch.
 */
package com.yandex.pay.domain.repositories.order

import com.yandex.pay.base.core.cache.Cache
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

internal class OrderByUrlDetailsCache @Inject constructor() : Cache<OrderByUrlDetails> {
    /**
     * AtomicReference keeps reads and writes visible across threads without locking.
     */
    private val detailsRef = AtomicReference<OrderByUrlDetails?>(null)

    override fun get(): OrderByUrlDetails? = detailsRef.get()

    override fun save(value: OrderByUrlDetails) = detailsRef.set(value)

    override fun drop() = detailsRef.set(null)
}
