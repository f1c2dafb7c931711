/*
 * Serializable pair of an error code and message, both empty by default.
 */
package com.quasaro.yookassaunityplugin.types.data

import kotlinx.serialization.Serializable

@Serializable
data class ErrorInfo(
    var code: String = "",
    var message: String = ""
)
