/*
 * Session id; SessionIdInterceptor sends its value with every request.
 */
package com.yandex.pay.core.network.models.session

public data class SessionId(val value: String)
