/*
 * Holds one PaymentSheet in memory for the activity scope inside an AtomicReference. The first
 * save wins, and later saves are ignored until drop clears the reference.
 */
package com.yandex.pay.base.data.repositories.paymentsheet

import com.yandex.pay.base.core.cache.Cache
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.core.di.scopes.ActivityScope

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

@ActivityScope
internal class PaymentSheetMemoryCache @Inject constructor() : Cache<PaymentSheet> {
    private val paymentSheetRef = AtomicReference<PaymentSheet?>(null)

    override fun get(): PaymentSheet? = paymentSheetRef.get()

    /**
     * compareAndSet succeeds only while the reference is null. For example, save(A) then save(B)
     * keeps A, while drop() then save(B) stores B.
     */
    override fun save(value: PaymentSheet) {
        // Saving paymentSheet only if it is empty.
        paymentSheetRef.compareAndSet(null, value)
    }

    override fun drop() = paymentSheetRef.set(null)
}
