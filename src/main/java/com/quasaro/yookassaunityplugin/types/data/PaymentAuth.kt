/*
 * Serializable key and shop id; having no defaults, both must be present when decoding.
 */
package com.quasaro.yookassaunityplugin.types.data

import kotlinx.serialization.Serializable

@Serializable
data class PaymentAuth(
    var clientApplicationKey: String,
    var shopId: Long
)
