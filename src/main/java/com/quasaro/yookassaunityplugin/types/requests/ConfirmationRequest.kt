/*
 * Carries a payment's auth data, id, response settings, confirmation URL, payment method type and
 * bundle together as one serializable request.
 */
package com.quasaro.yookassaunityplugin.types.requests

import com.quasaro.yookassaunityplugin.types.data.IapBundle
import com.quasaro.yookassaunityplugin.types.data.PaymentAuth
import com.quasaro.yookassaunityplugin.types.data.ResponseConfig
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

/**
 * kotlinx.serialization generates the serializer, so every property type must also be serializable
 * for this to compile.
 */
@Serializable
data class ConfirmationRequest(
    var authData: PaymentAuth,
    var paymentId: String,
    var responseConfig: ResponseConfig,
    var confirmationUrl: String,
    var paymentMethodType: PaymentMethodType,
    var bundle: IapBundle
)
