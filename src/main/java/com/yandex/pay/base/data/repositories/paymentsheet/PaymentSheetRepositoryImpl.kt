/*
 * Builds the cart-flow PaymentSheet on the first request from the payment data, the merchant and
 * the YPay locale. Later calls are served from the memory cache.
 */
package com.yandex.pay.base.data.repositories.paymentsheet

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.YPay
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.api.bolt.PaymentType
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.core.di.scopes.ActivityScope
import dagger.Lazy
import javax.inject.Inject

/**
 * The cart-flow payment sheet, made once from the activity's payment data and the session's
 * merchant. The payment data is read lazily: in the URL flow it is never asked for.
 */
@ActivityScope
internal class PaymentSheetRepositoryImpl @Inject constructor(
    private val cache: PaymentSheetMemoryCache,
    private val paymentData: Lazy<PaymentData.CartFlowData>,
    private val merchantData: MerchantData,
) : IPaymentSheetRepository {

    override suspend fun getPaymentSheet(): PaymentSheet? {
        // A cache hit returns at once, so the payment data is read only while the cache is empty.
        cache.get()?.let { return it }
        // Dagger's Lazy creates CartFlowData on the first get and returns that same instance
        // afterwards.
        val data = paymentData.get()
        // orderId is set only for PaymentType.Classic, and other payment types give null. The
        // locale is read from YPay at build time and then stays with the cached sheet.
        cache.save(
            PaymentSheet(
                merchantData = merchantData,
                currencyCode = data.currencyCode,
                cart = data.cart,
                orderId = (data.paymentType as? PaymentType.Classic)?.orderId,
                metadata = data.metadata,
                locale = YPay.locale,
            )
        )
        // Returns what the cache now holds rather than the local object, so callers get the cached
        // instance.
        return cache.get()
    }
}
