/*
 * Backend implementation of the merchant-id lookup. It fills the three hooks that BackendUseCase
 * declares: it turns the params into a request string, calls the API with that string, and maps
 * the response DTO into MerchantIdDetails.
 */
package com.yandex.pay.base.data.network

import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.merchant.MerchantIdDetails
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.GetMerchantIdResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendGetMerchantIdByUrlUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<MerchantIdRequestParams, String, GetMerchantIdResponseDto, MerchantIdDetails>(dispatchers),
    GetMerchantIdByUrlUseCase {

    /**
     * Only the payment URL goes to the API; any other fields of the params are not sent.
     */
    override fun transformRequest(params: MerchantIdRequestParams) = params.paymentUrl

    override suspend fun performRequest(request: String) = api.getMerchantIdByUrl(request)

    /**
     * The merchantId string from the response is wrapped in MerchantId with no check or change
     * here.
     */
    override fun transformResponse(response: GetMerchantIdResponseDto) =
        MerchantIdDetails(MerchantId(response.merchantId))
}
