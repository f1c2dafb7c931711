package com.yandex.pay.checkout.models

import kotlinx.serialization.Serializable

/**
 * What the checkout page posts to the app: `type` is "success" (with the order's id), "failure"
 * (with its reason) or "close".
 */
@Serializable
internal class CheckoutMessageDto(
    val type: String,
    val orderId: String? = null,
    val reason: String? = null,
)
