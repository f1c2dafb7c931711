/*
 * Carries the four inputs of a tokenization call as one serializable value.
 */
package com.quasaro.yookassaunityplugin.types.requests

import com.quasaro.yookassaunityplugin.types.data.IapBundle
import com.quasaro.yookassaunityplugin.types.data.PaymentAuth
import com.quasaro.yookassaunityplugin.types.data.PaymentOptions
import com.quasaro.yookassaunityplugin.types.data.ResponseConfig
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the four keys is missing.
 */
@Serializable
data class TokenizationRequest(
    var authData: PaymentAuth,
    var bundle: IapBundle,
    var responseConfig: ResponseConfig,
    var options: PaymentOptions
)
