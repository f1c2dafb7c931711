/*
 * Checks PaymentResultRepositoryImpl's rule for keeping a payment result. get gives Cancelled
 * while nothing else is saved. The first saved non-Cancelled result stays and later ones are
 * ignored. resetResult goes back to Cancelled so that a new result can be kept.
 */
package com.yandex.pay.data

import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentResultRepositoryTest {
    @Test
    fun firstNonCancelledResultWinsUntilReset() {
        val repository = PaymentResultRepositoryImpl()
        assertEquals(YPayResult.Cancelled, repository.get())

        repository.save(YPayResult.Cancelled)
        val success = YPayResult.Success(OrderId("order-1"), null)
        repository.save(success)
        repository.save(YPayResult.Failure("declined", null))
        assertEquals(success, repository.get())

        repository.resetResult()
        assertEquals(YPayResult.Cancelled, repository.get())
        val failure = YPayResult.Failure("declined", null)
        repository.save(failure)
        assertEquals(failure, repository.get())
    }
}
