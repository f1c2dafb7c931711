/*
 * Inputs that link a checkout order to a payment method type and an optional card id, which is
 * null when no card is given.
 */
package com.yandex.pay.base.core.models.sessionbinding

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType

public data class SessionBindingParams(
    val checkoutOrderId: CheckoutOrderId,
    val paymentMethodType: PaymentMethodType,
    val cardId: CardId?,
)
