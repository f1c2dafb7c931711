/*
 * Turns each selected card, null included, into the payment details the use case returns and
 * forwards them downstream.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentDetailsCollector(
    private val collector: FlowCollector<PaymentDetailsResponse?>,
    private val useCase: GetPaymentDetailsUseCase,
) : FlowCollector<UserCard?> {

    override suspend fun emit(value: UserCard?) {
        // Loading happens inside emit, so the card's producer stays suspended until that card's
        // details are delivered.
        collector.emit(useCase.execute(value))
    }

}
