/*
 * Transaction id from starting a payment, serialized as a bare string.
 */
package com.yandex.pay.core.network.models.transaction

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class TransactionId(public val value: String)
