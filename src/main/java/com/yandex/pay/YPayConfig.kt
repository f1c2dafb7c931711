package com.yandex.pay

/**
 * Configuration of a payment session.
 *
 * @property merchantData the merchant that receives the payments.
 * @property environment the backend that the payments go to.
 */
public data class YPayConfig(
    public val merchantData: MerchantData,
    public val environment: YPayApiEnvironment,
)
