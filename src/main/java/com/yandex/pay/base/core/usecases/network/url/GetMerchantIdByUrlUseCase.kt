/*
 * Contract that resolves a merchant id from MerchantIdRequestParams; the backend implementation
 * sends only the params' payment URL.
 */
package com.yandex.pay.base.core.usecases.network.url

import com.yandex.pay.base.core.models.merchant.MerchantIdDetails
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams

internal interface GetMerchantIdByUrlUseCase {
    suspend fun execute(params: MerchantIdRequestParams): Result<MerchantIdDetails>
}
