/*
 * Checks PaymentDataValidatorImpl against a merchant lookup built from a fixed map of payment
 * URLs. A payment-URL flow is valid only when the URL's merchant matches the one in BaseConfig. A
 * failed lookup counts as invalid, and a cart flow is accepted.
 */
package com.yandex.pay.domain

import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentType
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.merchant.MerchantIdDetails
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentDataValidatorTest {
    private val merchantsByUrl = mapOf(
        "https://pay.example/own" to "merchant-1",
        "https://pay.example/other" to "merchant-2",
    )
    private val getMerchantIdByUrl = object : GetMerchantIdByUrlUseCase {
        // getValue throws for a URL missing from the map, and runCatching turns that into a failed
        // Result, which is how the unknown case reaches the validator.
        override suspend fun execute(params: MerchantIdRequestParams) = runCatching {
            MerchantIdDetails(MerchantId(merchantsByUrl.getValue(params.paymentUrl)))
        }
    }
    /**
     * The session's merchant is merchant-1, so only the 'own' URL matches.
     */
    private val config = BaseConfig(MerchantData(MerchantId("merchant-1"), MerchantName("Shop"), null), Environment.SANDBOX)
    private val validator = PaymentDataValidatorImpl(getMerchantIdByUrl, config)

    private fun validate(data: PaymentData) = runBlocking { validator.validate(data) }

    @Test
    fun paymentUrlMustNameTheSessionsMerchant() {
        assertEquals(true, validate(PaymentData.PaymentUrlFlowData("https://pay.example/own")))
        assertEquals(false, validate(PaymentData.PaymentUrlFlowData("https://pay.example/other")))
        // An unknown URL makes the lookup fail, and the validator answers false instead of
        // throwing.
        assertEquals(false, validate(PaymentData.PaymentUrlFlowData("https://pay.example/unknown")))
        // A cart flow passes even with an empty cart.
        assertEquals(true, validate(PaymentData.CartFlowData(PaymentCart(emptyList()), PaymentType.InApp)))
    }
}
