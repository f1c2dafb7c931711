/*
 * Sorts every call failure into one sealed family, so a when over NetworkException can cover all
 * cases without an else branch.
 */
package com.yandex.pay.core.network.exceptions

import com.yandex.pay.core.network.response.error.ApiErrorDetails

/**
 * Messages carry the status: code 404 gives "HTTP 404", and an API error gives "HTTP 400: "
 * followed by the details' data-class text, such as OrderExpiredError(message=...).
 */
public sealed class NetworkException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    /** The call failed while the device had no network. */
    public class MissingNetworkException(cause: Throwable) : NetworkException("no network connection", cause)

    /** The call failed in OkHttp although a network was there (refused, reset, timed out). */
    public class OkHttpCommonException(cause: Throwable) : NetworkException(cause.message, cause)

    /** A successful answer came without the body that the call reads. */
    public class EmptyBodyException : NetworkException("empty response body")

    /** An unsuccessful answer without an error body of the API. */
    public class BadCodeException(public val code: Int) : NetworkException("HTTP $code")

    /** The API answered with an error body. */
    public class YPayApiException(public val code: Int, public val details: ApiErrorDetails) :
        NetworkException("HTTP $code: $details")
}
