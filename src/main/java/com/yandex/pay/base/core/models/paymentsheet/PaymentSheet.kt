/*
 * Payment models for the cart flow: the sheet as the merchant built it, and the details shown for
 * it. Those details are the priced cart in its currency, the default card if any, cashback if any,
 * and the merchant. PaymentDetailsResponse wraps the result as either those details or the
 * throwable that stopped them.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Locale
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.renderdetails.Cart

/**
 * The cart-flow payment as the merchant gave it, in the session's merchant and locale.
 */
public data class PaymentSheet(
    val merchantData: MerchantData,
    val currencyCode: CurrencyCode,
    val cart: PaymentCart,
    val orderId: OrderId?,
    val metadata: Metadata?,
    val locale: Locale?,
)

public data class CartDetails(val currencyCode: CurrencyCode, val cart: Cart)

/**
 * defaultCard and cashback are null when absent, and getOn treats a null cashback as no points.
 */
public data class PaymentDetails(
    val cartDetails: CartDetails,
    val defaultCard: UserCard?,
    val cashback: Cashback?,
    val merchantData: MerchantData,
)

public sealed interface PaymentDetailsResponse {
    public data class Success(val paymentDetails: PaymentDetails) : PaymentDetailsResponse
    public data class Error(val throwable: Throwable) : PaymentDetailsResponse
}
