/*
 * Data holders for the order as rendered for the payment sheet: a Cart of items whose money totals
 * are kept as strings, with optional measurements, coupons and discounts; per-item receipt data
 * with tax, mark quantity and agent; and the billing fields the order asks the payer to fill.
 */
package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.base.core.models.contacts.Field

/**
 * The optional parts default to null, so a cart can be built from its items and total alone.
 */
public data class Cart(
    val items: List<CartItem>,
    val total: String,
    val measurements: Measurements? = null,
    val coupons: List<Coupon>? = null,
    val discounts: List<Discount>? = null,
)

public data class CartItem(
    val productId: String,
    val quantity: CartItemQuantity,
    val total: String?,
    val title: String?,
    val subtotal: String?,
    val measurements: Measurements?,
    val unitPrice: String?,
    val discountedUnitPrice: String?,
    val type: String?,
    val receipt: Receipt?,
)

public data class CartItemQuantity(val count: String, val available: String? = null)

public data class Coupon(val value: String, val status: String?, val description: String?)

public data class Discount(val amount: String, val description: String?)

/**
 * Four doubles with no unit stated here; a cart and each of its items may carry its own.
 */
public data class Measurements(val length: Double, val height: Double, val width: Double, val weight: Double)

public data class Receipt(val tax: Int, val markQuantity: MarkQuantity? = null, val agent: Agent? = null)

/**
 * A fraction held as two Ints, e.g. 1 and 3 for 1/3; the pair is stored exactly as given.
 */
public data class MarkQuantity(val numerator: Int, val denominator: Int)

public data class Agent(
    val agentType: Int,
    val transferOperator: TransferOperator? = null,
    val paymentsOperator: PaymentsOperator? = null,
)

public data class TransferOperator(val name: String?, val phone: String?, val address: String?, val inn: String?)

public data class PaymentsOperator(val phones: List<String>?)

/**
 * The Field values, such as Field.PHONE or Field.EMAIL, that the selected billing contact must
 * have filled.
 */
public data class RequiredFields(val billingFields: List<Field>)

/**
 * The order as the backend rendered it for the payment sheet.
 */
public data class RenderDetails(val cart: Cart, val requiredFields: RequiredFields)
