/*
 * Serializer built on one Json instance, created once and reused for every call.
 */
package com.yandex.pay.core.network.serializer.kotlin

import com.yandex.pay.core.network.serializer.Serializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import javax.inject.Inject

/**
 * Unknown keys are skipped and nulls are left out, so either side can add optional fields.
 */
internal class KotlinSerializer @Inject constructor() : Serializer {

    private val json = Json {
        ignoreUnknownKeys = true
        // Null properties are not written, and absent nullable keys decode as null even without a
        // default.
        explicitNulls = false
    }

    override fun <T> encode(strategy: SerializationStrategy<T>, value: T): String =
        json.encodeToString(strategy, value)

    /**
     * Malformed text or a missing required key throws; call turns that into a failure.
     */
    override fun <T> decode(strategy: DeserializationStrategy<T>, text: String): T =
        json.decodeFromString(strategy, text)
}
