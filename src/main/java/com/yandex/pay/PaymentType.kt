/*
 * Parcelable cart payment kinds; Classic may carry an order id, and each kind maps onto its base
 * API namesake.
 */
package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kind of a cart payment.
 */
public sealed interface PaymentType : Parcelable {

    @Parcelize
    public data class Classic(public val orderId: OrderId? = null) : PaymentType

    @Parcelize
    public data object Checkout : PaymentType

    @Parcelize
    public data object InApp : PaymentType
}
