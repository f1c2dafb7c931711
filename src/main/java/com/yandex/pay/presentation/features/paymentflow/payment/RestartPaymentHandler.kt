/*
 * Restarts the payment form by resetting the form id holder and the stored payment result, then
 * routing back to a chosen screen.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import javax.inject.Inject

@ActivityScope
internal class RestartPaymentHandler @Inject constructor(
    private val router: Router,
    private val paymentResultRepository: IPaymentResultRepository,
    private val formIdHolder: FormIdHolder
) {
    /**
     * Both resets run before navigation, so the state is cleared by the time the router moves back
     * to idScreen.
     */
    fun restart(idScreen: Int) {
        formIdHolder.onFormRestarted()
        paymentResultRepository.resetResult()
        router.backToScreen(idScreen)
    }
}
