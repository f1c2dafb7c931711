package com.yandex.pay

/** @suppress */
public data class MerchantData(
    val id: MerchantId,
    val name: MerchantName,
    val url: MerchantUrl?
)
