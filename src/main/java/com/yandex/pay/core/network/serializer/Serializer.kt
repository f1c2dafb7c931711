/*
 * Text encoding behind an interface; the inline reified helpers find the strategy from the type,
 * so decode<CartDto>(text) needs no strategy argument.
 */
package com.yandex.pay.core.network.serializer

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.serializer

public interface Serializer {
    public fun <T> encode(strategy: SerializationStrategy<T>, value: T): String

    public fun <T> decode(strategy: DeserializationStrategy<T>, text: String): T
}

public inline fun <reified T> Serializer.encode(value: T): String = encode(serializer<T>(), value)

public inline fun <reified T> Serializer.decode(text: String): T = decode(serializer<T>(), text)
