/*
 * Starting and polling a payment transaction: the start request names the card, the browser data
 * and a gateway token, the answer gives a transaction id, and later checks report its status.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.transaction.TransactionId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class StartTrxRequestDto(
    @SerialName("card_id") val cardId: CardId,
    @SerialName("browser_data") val browserData: BrowserDataDto,
    @SerialName("gateway_token") val gatewayToken: String,
    val log: String? = null,
)

/**
 * Every field is required, so the request must fill all eight, including is3DSRequired.
 */
@Serializable
internal class BrowserDataDto(
    @SerialName("screen_width") val screenWidth: Int,
    @SerialName("screen_height") val screenHeight: Int,
    @SerialName("browser_width") val browserWidth: Int,
    @SerialName("browser_height") val browserHeight: Int,
    @SerialName("time_zone") val timeZone: Int,
    @SerialName("color_depth") val colorDepth: Int,
    val language: String,
    @SerialName("is_3ds_required") val is3DSRequired: Boolean,
)

@Serializable
internal class StartTrxResponseDto(val transaction: StartedTransactionDto)

/**
 * transactionId decodes straight into the TransactionId wrapper, which is a bare string on the
 * wire.
 */
@Serializable
internal class StartedTransactionDto(@SerialName("transaction_id") val transactionId: TransactionId)

/**
 * One polled answer: status is NEW, FINGERPRINTING, THREEDS_CHALLENGE, AUTHORIZED, CHARGED or
 * FAILED; actionUrl goes with the fingerprinting and 3DS statuses, reasonCode with FAILED.
 */
@Serializable
public class CheckTrxResponseDto(public val transaction: TransactionStatusDto)

/**
 * Public, unlike the other bodies; status is a plain String, so new statuses decode instead of
 * failing.
 */
@Serializable
public class TransactionStatusDto(
    public val status: String,
    @SerialName("action_url") public val actionUrl: String? = null,
    @SerialName("reason_code") public val reasonCode: String? = null,
)
