/*
 * Serializable pair of a product id and its payload, both empty by default.
 */
package com.quasaro.yookassaunityplugin.types.data

import kotlinx.serialization.Serializable

@Serializable
data class IapBundle(
    var productId: String = "",
    var payload: String = ""
)
