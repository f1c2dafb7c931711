/*
 * Turns a raw send into a typed result: a failed send passes through unchanged, while
 * whitespace-only text or a decoding error thrown inside mapCatching becomes a failure.
 */
package com.yandex.pay.core.network.common

import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.decode

/**
 * Sends and reads the answer as [T]; an empty answer fails with EmptyBodyException.
 */
internal suspend inline fun <reified T> Network.call(
    serializer: Serializer,
    method: String,
    path: String,
    body: String? = null,
): Result<T> = send(method, path, body).mapCatching { text ->
    if (text.isBlank()) throw NetworkException.EmptyBodyException()
    serializer.decode<T>(text)
}
