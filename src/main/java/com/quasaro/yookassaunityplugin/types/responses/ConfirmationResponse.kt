/*
 * Holds the result of a confirmation as a serializable value; only status is required when
 * decoding, and the ID, bundle and error fall back to defaults.
 */
package com.quasaro.yookassaunityplugin.types.responses

import com.quasaro.yookassaunityplugin.types.data.ErrorInfo
import com.quasaro.yookassaunityplugin.types.data.IapBundle
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmationResponse(
    var status: Boolean,
    var paymentId: String = "",
    var bundle: IapBundle = IapBundle(),
    var error: ErrorInfo = ErrorInfo()
)
