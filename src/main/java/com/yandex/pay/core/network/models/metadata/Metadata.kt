/*
 * Wraps metadata text as its own type, serialized as a bare string.
 */
package com.yandex.pay.core.network.models.metadata

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class Metadata(public val value: String)
