/*
 * Wraps a base URL string in its own type; instances with equal strings are equal.
 */
package com.yandex.pay.core.network.api.trust

public data class TrustApiBaseUrl(val value: String)
