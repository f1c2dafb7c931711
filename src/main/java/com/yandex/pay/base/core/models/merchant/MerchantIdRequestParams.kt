/*
 * Request made by payment url, and the merchant id it yields.
 */
package com.yandex.pay.base.core.models.merchant

import com.yandex.pay.base.api.MerchantId

public data class MerchantIdRequestParams(val paymentUrl: String)

public data class MerchantIdDetails(val merchantId: MerchantId)
