/*
 * Serializable holder pairing the allowed payment method types with one save-payment-method
 * setting.
 */
package com.quasaro.yookassaunityplugin.types.data

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod

/**
 * Because paymentMethods is a Set, each method type appears once.
 */
@Serializable
data class PaymentOptions(
    var paymentMethods: Set<PaymentMethodType>,
    var savePaymentMethod: SavePaymentMethod
)
