/*
 * Models of a card payment transaction: the states it can be in, the errors it can end with, and
 * what is sent to start it and what comes back. TransactionParams name the checkout order, the
 * card to pay with and BrowserData about the device, while TransactionDetails return the created
 * transaction's id and an optional ACS URL. Success keeps the paid order's currency, id, cart,
 * merchant, metadata, card and cashback points.
 */
package com.yandex.pay.base.core.models.transaction

import androidx.annotation.StringRes
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.transaction.TransactionId

public sealed interface TransactionState {
    public data object NotStarted : TransactionState
    public data object Initial : TransactionState
    public data class Fingerprinting(val url: String) : TransactionState
    /**
     * Headers and cookies default to empty, so a challenge can be built from its URL alone.
     */
    public data class ThreeDSChallenge(
        val challengeUrl: String,
        val headers: Map<String, String> = emptyMap(),
        val cookies: List<WebViewCookie> = emptyList(),
    ) : TransactionState
    public data object Authorized : TransactionState
    public data class Success(
        val currencyCode: CurrencyCode,
        val orderId: OrderId,
        val cart: Cart,
        val merchantData: MerchantData,
        val metadata: Metadata?,
        val card: UserCard,
        val cashback: Int?,
    ) : TransactionState
    public data class Error(val exception: TransactionError) : TransactionState
}

/**
 * Every case keeps the underlying Throwable.
 */
public sealed interface TransactionError {
    public data class ErrorNetworkConnection(val error: Throwable) : TransactionError
    public data class Other(val error: Throwable) : TransactionError
    /**
     * reasonCodeText is an Android string resource id, not the text itself; isRecoverable tells
     * the caller whether the error may be retried.
     */
    public data class ErrorReasonCode(
        val error: Throwable,
        @StringRes val reasonCodeText: Int,
        val isRecoverable: Boolean,
    ) : TransactionError
}

public data class TransactionParams(
    val checkoutOrderId: CheckoutOrderId,
    val paymentMethodId: CardId,
    val browserData: BrowserData,
    val widgetVersion: String,
    val log: String?,
)

public data class TransactionDetails(val transactionId: TransactionId, val acsUrl: String?)

public data class BrowserData(
    val screenWidth: Int,
    val screenHeight: Int,
    val browserWidth: Int,
    val browserHeight: Int,
    val timeZone: Int,
    val colorDepth: Int,
    val language: String,
    val is3DSRequired: Boolean,
)
