/*
 * Runs the payment screen graph. A checkout click launches a coroutine in the view model's scope
 * that sets the legal flag, then collects transaction states from the payment interactor and turns
 * them into navigation. Intermediate states are ignored, a 3DS challenge opens the 3DS screen, and
 * success or most errors open the result screen. A network connection error instead restarts the
 * payment fragment and resets the interactor.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.flags.SetLegalFlagUseCase
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.navigation.screen.PayPaymentScreens
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class PaymentGraphViewModel @AssistedInject constructor(
    internal val router: Router,
    private val paymentInteractor: PaymentInteractor,
    private val restartPaymentHandler: RestartPaymentHandler,
    private val setLegalFlagUseCase: SetLegalFlagUseCase,
) : ViewModel(), IPaymentActionHandler {

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentGraphViewModel>

    /**
     * Each call launches its own collection in viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    private fun startPayment() {
        viewModelScope.launch {
            // Inside the coroutine this step finishes before processPayment is called, so the flag
            // is set before any transaction state arrives.
            setLegalFlagUseCase.execute(true)
            // distinctUntilChanged drops a state equal to the one just before it, so a repeated
            // equal ThreeDSChallenge or Success does not navigate twice in a row.
            paymentInteractor.processPayment()
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        is TransactionState.NotStarted,
                        is TransactionState.Initial,
                        is TransactionState.Authorized,
                        is TransactionState.Fingerprinting -> {
                            // Ignore intermediary steps
                        }
                        is TransactionState.ThreeDSChallenge -> {
                            // Navigate to 3DS screen
                            router.navToLocal(
                                PayPaymentScreens.Payment3DSScreen.screenKey,
                            )
                        }
                        is TransactionState.Success -> router.navToLocal(PayPaymentScreens.ResultScreen.screenKey)
                        is TransactionState.Error -> {
                            transactionError(state.exception)
                        }
                    }
                }
        }
    }

    /**
     * Every TransactionError other than ErrorNetworkConnection leads to the result screen.
     */
    private suspend fun transactionError(exception: TransactionError) {
        when (exception) {
            // A lost connection restarts the payment screen instead of showing the result
            is TransactionError.ErrorNetworkConnection -> {
                restartPaymentHandler.restart(R.id.ypay_paymentfragment)
                // The interactor is reset only on this path, after the restart is requested; other
                // errors leave its state as it is.
                paymentInteractor.reset()
                return
            }
            else -> router.navToLocal(PayPaymentScreens.ResultScreen.screenKey)
        }
    }

    /**
     * Every click calls startPayment, so a second click while a payment is running starts another
     * collection alongside the first.
     */
    override fun onCheckoutClick() {
        startPayment()
    }
}
