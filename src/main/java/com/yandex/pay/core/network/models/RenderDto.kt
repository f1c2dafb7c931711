/*
 * Pricing request and answer: the merchant's cart goes out with the merchant, the currency and an
 * optional order id and metadata, and comes back inside order.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class RenderRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    val cart: CartDto,
    @SerialName("order_id") val orderId: String? = null,
    val metadata: String? = null,
)

/**
 * The answer wraps the cart in order, together with its currency.
 */
@Serializable
internal class RenderResponseDto(val order: OrderDto)

/**
 * The cart as the backend prices it: item totals and the cart total computed.
 */
@Serializable
internal class OrderDto(
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    val cart: CartDto,
)
