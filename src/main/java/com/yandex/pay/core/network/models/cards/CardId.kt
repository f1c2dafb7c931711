/*
 * Card id kept distinct from other strings and serialized as a bare string.
 */
package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class CardId(public val value: String)
