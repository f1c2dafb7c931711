/*
 * Contract for storing, clearing and reading the payment's YPayResult.
 */
package com.yandex.pay.domain.repositories.paymentresult

import com.yandex.pay.YPayResult

internal interface IPaymentResultRepository {
    fun save(value: YPayResult)
    fun resetResult()
    fun get(): YPayResult
}
