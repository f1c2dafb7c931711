/*
 * Parcelable payment inputs for the screens. The first kind is a cart flow with items, a payment
 * kind, a currency and optional metadata. The second is a flow driven only by a payment url.
 * PaymentDataConverter builds these from the public types field by field.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcelable
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import kotlinx.parcelize.Parcelize

public sealed interface PaymentData : Parcelable {

    @Parcelize
    public data class CartFlowData(
        val cart: PaymentCart,
        val paymentType: PaymentType,
        val currencyCode: CurrencyCode,
        val metadata: Metadata?,
    ) : PaymentData

    @Parcelize
    public data class PaymentUrlFlowData(val paymentUrl: String) : PaymentData
}

public sealed interface PaymentType : Parcelable {

    @Parcelize
    public data class Classic(val orderId: OrderId?) : PaymentType

    @Parcelize
    public data object Checkout : PaymentType

    @Parcelize
    public data object InApp : PaymentType
}

@Parcelize
public data class PaymentCart(val items: List<Product>) : Parcelable

/**
 * Total and quantity stay strings, copied unchanged from the public cart; total may be null.
 */
@Parcelize
public data class Product(val id: String, val total: String?, val quantity: Quantity) : Parcelable

@Parcelize
public data class Quantity(val count: String) : Parcelable
