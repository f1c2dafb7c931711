package com.yandex.pay

/** @suppress */
public data class MerchantId(val value: String)
