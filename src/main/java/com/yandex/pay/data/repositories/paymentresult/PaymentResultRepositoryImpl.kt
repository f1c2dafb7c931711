/*
 * Holds one payment result per activity scope. The value starts as Cancelled, the first save of
 * another value stays until resetResult, and get reads the current value.
 */
package com.yandex.pay.data.repositories.paymentresult

import com.yandex.pay.YPayResult
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

@ActivityScope
internal class PaymentResultRepositoryImpl @Inject constructor() : IPaymentResultRepository {

    private val paymentResultRef = AtomicReference<YPayResult>(YPayResult.Cancelled)

    override fun save(value: YPayResult) {
        // compareAndSet only succeeds while the slot still holds Cancelled. For example, save(X)
        // then save(Y) leaves X until resetResult is called.
        paymentResultRef.compareAndSet(YPayResult.Cancelled, value)
    }

    override fun resetResult() {
        paymentResultRef.set(YPayResult.Cancelled)
    }

    /**
     * Returns Cancelled when nothing has been saved since creation or the last reset.
     */
    override fun get(): YPayResult {
        return paymentResultRef.get()
    }
}
