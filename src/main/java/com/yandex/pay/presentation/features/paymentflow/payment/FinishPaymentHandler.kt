/*
 * Closes the payment flow by reading the stored payment result and sending a metrics event for its
 * outcome. It then passes that same result to the router to finish.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.YPayResult
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import javax.inject.Inject

@ActivityScope
internal class FinishPaymentHandler @Inject constructor(
    private val router: Router,
    private val metrica: Metrica,
    private val resultRepository: IPaymentResultRepository,
) {

    fun finish() {
        val paymentResult = resultRepository.get()
        // Only Cancelled, Failure and Success send an event, and a Failure carries its errorMsg
        // into the event.
        when (paymentResult) {
            is YPayResult.Cancelled -> metrica.send(PayEvent.PayCancel)
            is YPayResult.Failure -> metrica.send(PayEvent.PayFailure(paymentResult.errorMsg))
            is YPayResult.Success -> metrica.send(PayEvent.PaySuccess)
        }
        // This runs after the metric is sent and uses the result read above.
        router.finish(paymentResult)
    }
}
