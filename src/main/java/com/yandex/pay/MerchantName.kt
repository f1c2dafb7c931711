package com.yandex.pay

/** @suppress */
public data class MerchantName(val value: String)
