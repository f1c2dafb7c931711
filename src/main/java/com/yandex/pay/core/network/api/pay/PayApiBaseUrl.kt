/*
 * Typed holder for the URL that YPayNetwork is built on, so injection tells it apart from other
 * strings.
 */
package com.yandex.pay.core.network.api.pay

public data class PayApiBaseUrl(val value: String)
