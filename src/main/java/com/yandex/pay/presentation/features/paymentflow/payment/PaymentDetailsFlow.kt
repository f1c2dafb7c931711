/*
 * Cold flow: no details load until collect runs, and each collection subscribes to source again.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every card emitted by [source] to the payment details loaded for it.
 */
internal class PaymentDetailsFlow(
    private val source: Flow<UserCard?>,
    private val useCase: GetPaymentDetailsUseCase,
) : Flow<PaymentDetailsResponse?> {

    override suspend fun collect(collector: FlowCollector<PaymentDetailsResponse?>) {
        // Each card is loaded to completion before the next is taken, so a new card does not
        // cancel a slow earlier load.
        source.collect(PaymentDetailsCollector(collector, useCase))
    }

}
