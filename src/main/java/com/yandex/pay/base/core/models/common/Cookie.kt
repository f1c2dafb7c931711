/*
 * Typed wrapper around one cookie value string.
 */
package com.yandex.pay.base.core.models.common

public data class Cookie(val value: String)
