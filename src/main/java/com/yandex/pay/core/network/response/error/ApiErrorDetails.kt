/*
 * Sealed, so a when over the details lists all three kinds; only BadRequestError keeps the reason
 * code, while the others imply it by their type.
 */
package com.yandex.pay.core.network.response.error

/**
 * What the backend's error body says went wrong.
 */
public sealed interface ApiErrorDetails {
    public val message: String?
}

public data class BadRequestError(val reasonCode: String, override val message: String?) : ApiErrorDetails

public data class OrderExpiredError(override val message: String?) : ApiErrorDetails

public data class ContactValidationError(override val message: String?) : ApiErrorDetails
