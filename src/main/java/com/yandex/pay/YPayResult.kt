/*
 * Parcelable payment outcome: success with an order id, failure with a message, or a cancel; both
 * of the first two may carry metadata.
 */
package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Result of a payment handed back to the caller.
 */
public sealed interface YPayResult : Parcelable {

    @Parcelize
    public data class Success(public val orderId: OrderId, public val metadata: Metadata?) : YPayResult

    @Parcelize
    public data class Failure(public val errorMsg: String, public val metadata: Metadata?) : YPayResult

    @Parcelize
    public data object Cancelled : YPayResult
}
