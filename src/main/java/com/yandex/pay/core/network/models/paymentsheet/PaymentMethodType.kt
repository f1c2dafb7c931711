/*
 * Payment method kinds for session binding; only CARD exists.
 */
package com.yandex.pay.core.network.models.paymentsheet

import kotlinx.serialization.Serializable

@Serializable
public enum class PaymentMethodType {
    CARD,
}
