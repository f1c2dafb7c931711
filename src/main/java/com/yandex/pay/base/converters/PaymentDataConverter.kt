/*
 * Translates public payment data into the base API's parcelable types. The cart flow is rebuilt
 * field by field, and the url flow passes its url through unchanged.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.Metadata
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentType
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.api.bolt.Product
import com.yandex.pay.base.api.bolt.Quantity
import com.yandex.pay.base.api.Metadata as BaseMetadata
import com.yandex.pay.base.api.bolt.PaymentCart as BoltPaymentCart
import com.yandex.pay.base.api.bolt.PaymentData as BoltPaymentData
import com.yandex.pay.base.api.bolt.PaymentType as BoltPaymentType

/**
 * The currency is matched by enum name, so valueOf throws IllegalArgumentException if the base
 * enum lacks that name.
 */
internal fun PaymentData.toBasePaymentData(): BoltPaymentData = when (this) {
    is PaymentData.CartFlowData -> BoltPaymentData.CartFlowData(
        cart = cart.toBoltCart(),
        paymentType = paymentType.toBoltPaymentType(),
        currencyCode = CurrencyCode.valueOf(currencyCode.name),
        metadata = metadata?.let { BaseMetadata(it.value) },
    )
    is PaymentData.PaymentUrlFlowData -> BoltPaymentData.PaymentUrlFlowData(paymentUrl)
}

internal fun BaseMetadata.toBoltMetadata(): Metadata = Metadata(value)

/**
 * Copies each product's id, total and quantity count unchanged, keeping the item order.
 */
private fun PaymentCart.toBoltCart() = BoltPaymentCart(
    items = items.map { Product(it.id, it.total, Quantity(it.quantity.count)) }
)

/**
 * A Classic payment without an order id stays without one.
 */
private fun PaymentType.toBoltPaymentType(): BoltPaymentType = when (this) {
    is PaymentType.Classic -> BoltPaymentType.Classic(orderId?.let { OrderId(it.value) })
    PaymentType.Checkout -> BoltPaymentType.Checkout
    PaymentType.InApp -> BoltPaymentType.InApp
}
