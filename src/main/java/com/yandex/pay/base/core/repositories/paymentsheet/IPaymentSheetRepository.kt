/*
 * Suspending source of the payment sheet, null when none is available.
 */
package com.yandex.pay.base.core.repositories.paymentsheet

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet

public interface IPaymentSheetRepository {
    public suspend fun getPaymentSheet(): PaymentSheet?
}
