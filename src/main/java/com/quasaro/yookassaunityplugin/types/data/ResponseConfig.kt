/*
 * Serializable pair of strings naming a callback object and its method.
 */
package com.quasaro.yookassaunityplugin.types.data

import kotlinx.serialization.Serializable

@Serializable
data class ResponseConfig(
    var callbackObjectName: String,
    var callbackMethodName: String,
)
