package com.yandex.pay

/** @suppress */
public data class MerchantUrl(val value: String)
