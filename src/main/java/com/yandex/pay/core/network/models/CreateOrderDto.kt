/*
 * Order creation bodies: the request repeats the render request's fields plus the chosen card and
 * an optional billing contact, and the answer gives the order ids and the backend's cart.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class CreateOrderRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    val cart: CartDto,
    @SerialName("card_id") val cardId: CardId,
    @SerialName("billing_contact") val billingContact: ContactDto? = null,
    @SerialName("order_id") val orderId: String? = null,
    val metadata: String? = null,
)

@Serializable
internal class CreateOrderResponseDto(
    @SerialName("order_id") val orderId: String,
    @SerialName("checkout_order_id") val checkoutOrderId: CheckoutOrderId,
    val cart: CartDto,
)

@Serializable
internal class SessionBindingRequestDto(
    @SerialName("payment_method_type") val paymentMethodType: PaymentMethodType,
)

/**
 * A missing billing_contact key decodes as an empty list, the same as an explicit [].
 */
@Serializable
internal class RequiredFieldsDto(
    @SerialName("billing_contact") val billingContact: List<ContactFieldDto> = emptyList(),
)

/**
 * A field name not listed here fails decoding of the whole answer, since unknown enum names are
 * not skipped.
 */
@Serializable
internal enum class ContactFieldDto {
    NAME,
    EMAIL,
    PHONE,
}
