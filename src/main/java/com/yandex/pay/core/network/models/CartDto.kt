/*
 * Describes the merchant's cart as it is sent to and returned by the backend, reused inside the
 * render and order bodies.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only items and total are required; KotlinSerializer leaves the optional lists and measurements
 * out of the JSON when they are null.
 */
@Serializable
internal class CartDto(
    val items: List<CartItemDto>,
    val total: CartTotalDto,
    val measurements: MeasurementsDto? = null,
    val coupons: List<CouponDto>? = null,
    val discounts: List<DiscountDto>? = null,
)

/**
 * Money amounts here and in the items are strings, so decimal text such as "199.90" goes through
 * unparsed.
 */
@Serializable
internal class CartTotalDto(val amount: String)

@Serializable
internal class CartItemDto(
    @SerialName("product_id") val productId: String,
    val quantity: CartItemQuantityDto,
    val total: String? = null,
    val title: String? = null,
    val subtotal: String? = null,
    val measurements: MeasurementsDto? = null,
    @SerialName("unit_price") val unitPrice: String? = null,
    @SerialName("discounted_unit_price") val discountedUnitPrice: String? = null,
    val type: String? = null,
    val receipt: ReceiptDto? = null,
)

/**
 * The quantity count is a string on the wire, not a number.
 */
@Serializable
internal class CartItemQuantityDto(val count: String)

/**
 * All four sizes are required doubles; an object missing any one of them fails to decode.
 */
@Serializable
internal class MeasurementsDto(
    val weight: Double,
    val height: Double,
    val length: Double,
    val width: Double,
)

@Serializable
internal class CouponDto(
    val value: String,
    val status: String? = null,
    val description: String? = null,
)

@Serializable
internal class DiscountDto(
    @SerialName("discount_id") val discountId: String,
    val amount: String,
    val description: String? = null,
)

/**
 * tax is a required Int; title, product code, mark quantity and agent are optional.
 */
@Serializable
internal class ReceiptDto(
    val tax: Int,
    val title: String? = null,
    @SerialName("product_code") val productCode: String? = null,
    @SerialName("mark_quantity") val markQuantity: MarkQuantityDto? = null,
    val agent: AgentDto? = null,
)

@Serializable
internal class MarkQuantityDto(val numerator: Int, val denominator: Int)

/**
 * agentType is the only required agent field.
 */
@Serializable
internal class AgentDto(
    @SerialName("agent_type") val agentType: Int,
    val operation: String? = null,
    val phones: List<String>? = null,
    @SerialName("transfer_operator") val transferOperator: TransferOperatorDto? = null,
    @SerialName("payments_operator") val paymentsOperator: PaymentsOperatorDto? = null,
)

@Serializable
internal class TransferOperatorDto(
    val inn: String? = null,
    val name: String? = null,
    val address: String? = null,
    val phones: List<String>? = null,
)

@Serializable
internal class PaymentsOperatorDto(val phones: List<String>? = null)
