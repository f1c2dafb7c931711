/*
 * Backend error body, turned into ApiErrorDetails by an exact match on the reason code.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ErrorResponseDto(
    val code: Int,
    @SerialName("reason_code") val reasonCode: String,
    val message: String? = null,
) {
    /**
     * The match is case-sensitive: "ORDER_EXPIRED" gives OrderExpiredError, while "order_expired"
     * or any other code becomes a BadRequestError carrying that code.
     */
    fun toDetails(): ApiErrorDetails = when (reasonCode) {
        ORDER_EXPIRED -> OrderExpiredError(message)
        CONTACT_VALIDATION_ERROR -> ContactValidationError(message)
        else -> BadRequestError(reasonCode, message)
    }

    companion object {
        const val ORDER_EXPIRED = "ORDER_EXPIRED"
        const val CONTACT_VALIDATION_ERROR = "CONTACT_VALIDATION_ERROR"
    }
}
