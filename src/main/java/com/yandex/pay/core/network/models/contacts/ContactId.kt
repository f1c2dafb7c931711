/*
 * Contact id as its own type, serialized as a bare string.
 */
package com.yandex.pay.core.network.models.contacts

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class ContactId(public val value: String)
