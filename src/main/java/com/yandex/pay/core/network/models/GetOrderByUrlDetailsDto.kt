/*
 * Carries order details decoded from JSON: order ids, cart and currency, plus optional metadata
 * and required fields.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.metadata.Metadata
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only metadata and requiredFields default to null, so JSON without those keys still decodes; the
 * other four keys must be present.
 */
@Serializable
internal class GetOrderByUrlDetailsDto(
    @SerialName("order_id") val orderId: String,
    @SerialName("checkout_order_id") val checkoutOrderId: CheckoutOrderId,
    val cart: CartDto,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    val metadata: Metadata? = null,
    @SerialName("required_fields") val requiredFields: RequiredFieldsDto? = null,
)
