package com.yandex.pay.checkout.models

/**
 * Host of the checkout page: only pages of this host may tell the payment's outcome.
 */
internal data class Authority(val value: String)
