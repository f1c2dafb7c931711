/*
 * Typed holder for the URL that MobilePaymentNetwork is built on, so injection tells it apart from
 * other strings.
 */
package com.yandex.pay.core.network.api.mobpayment

public data class MobilePaymentApiBaseUrl(val value: String)
