/*
 * Checks that payment data matches the configured merchant before it is used. Cart flow data is
 * accepted as is. For payment-URL flow data, the merchant that owns the URL is looked up through a
 * network use case and compared with the merchant id in the session config. The when is exhaustive
 * over the two PaymentData subtypes, so no else branch is needed.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentData.CartFlowData
import com.yandex.pay.PaymentData.PaymentUrlFlowData
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase
import javax.inject.Inject

internal class PaymentDataValidatorImpl @Inject constructor(
    private val getMerchantIdByUrlUseCase: GetMerchantIdByUrlUseCase,
    private val baseConfig: BaseConfig
) : PaymentDataValidator {

    private fun validateCartData(
        paymentData: CartFlowData
    ): Boolean =
        // TODO: реализовать валидацию
        true

    private suspend fun validateUrlData(
        paymentData: PaymentUrlFlowData
    ): Boolean {
        val result = getMerchantIdByUrlUseCase.execute(
            params = MerchantIdRequestParams(paymentData.paymentUrl)
        )
        // A failed lookup or a missing merchant id rejects the data with false rather than
        // throwing.
        val merchantId = result.getOrNull()?.merchantId ?: return false

        // Compares raw id values; for example, a lookup id of "m1" against a config id of "m1"
        // gives true.
        return merchantId.value == baseConfig.merchantData.id.value
    }

    override suspend fun validate(paymentData: PaymentData): Boolean {
        return when (paymentData) {
            is CartFlowData -> validateCartData(paymentData)
            is PaymentUrlFlowData -> validateUrlData(paymentData)
        }
    }
}
