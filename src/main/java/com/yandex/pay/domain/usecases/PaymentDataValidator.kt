/*
 * Contract for suspending checks that report whether PaymentData is valid.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.PaymentData

internal interface PaymentDataValidator {
    suspend fun validate(paymentData: PaymentData): Boolean
}
