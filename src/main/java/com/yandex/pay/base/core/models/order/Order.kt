/*
 * Order data types. OrderByUrlDetails holds the order id and checkout order id with the cart,
 * currency, metadata and the fields the order requires. OrderParams bundles a card, a billing
 * contact, a payment sheet and render details. OrderDetails keeps only both ids and the cart.
 */
package com.yandex.pay.base.core.models.order

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.network.models.order.CheckoutOrderId

public data class OrderByUrlDetails(
    val orderId: OrderId,
    val checkoutOrderId: CheckoutOrderId,
    val cart: Cart,
    val currencyCode: CurrencyCode,
    val metadata: Metadata?,
    val requiredFields: RequiredFields,
)

/**
 * The contact carries its validation status, so missing fields can be checked before the order is
 * used.
 */
public data class OrderParams(
    val card: UserCard,
    val contact: BillingContact,
    val paymentSheet: PaymentSheet,
    val renderDetails: RenderDetails,
)

public data class OrderDetails(
    val checkoutOrderId: CheckoutOrderId,
    val orderId: OrderId,
    val cart: Cart,
)
