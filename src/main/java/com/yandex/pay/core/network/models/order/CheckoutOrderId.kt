/*
 * Checkout order id from order creation, serialized as a bare string.
 */
package com.yandex.pay.core.network.models.order

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class CheckoutOrderId(public val value: String)
