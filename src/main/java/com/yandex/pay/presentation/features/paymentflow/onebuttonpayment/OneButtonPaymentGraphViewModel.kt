/*
 * Runs the payment when the pay button is pressed and moves between the graph's screens according
 * to the transaction state. A click sets the legal flag to true, then collects the interactor's
 * processPayment flow. The view model is kept by the graph's back stack entry, so its
 * viewModelScope, and the payment with it, lasts while the graph is on the stack.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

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
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Runs the one-button payment and moves through its graph: the 3DS page, then the result.
 */
internal class OneButtonPaymentGraphViewModel @AssistedInject constructor(
    private val router: Router,
    private val paymentInteractor: PaymentInteractor,
    private val setLegalFlagUseCase: SetLegalFlagUseCase,
) : ViewModel(), IPaymentActionHandler {

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<OneButtonPaymentGraphViewModel>

    override fun onCheckoutClick() {
        viewModelScope.launch {
            setLegalFlagUseCase.execute(true)
            // distinctUntilChanged compares by equality, so an equal ThreeDSChallenge emitted
            // twice navigates only once.
            paymentInteractor.processPayment().distinctUntilChanged().collect { state ->
                when (state) {
                    is TransactionState.ThreeDSChallenge ->
                        router.navToLocal(R.id.ypay_action_global_ypay_onebuttonpaymentconfirm3dsfragment)
                    is TransactionState.Success ->
                        router.navToLocal(R.id.ypay_action_global_ypay_onebuttonpaymentresultfragment)
                    // A lost connection stays on the screen, which offers to pay again.
                    is TransactionState.Error -> if (state.exception is TransactionError.ErrorNetworkConnection) {
                        paymentInteractor.reset()
                    } else {
                        // Every error other than a lost connection leads to the result screen, as
                        // Success does.
                        router.navToLocal(R.id.ypay_action_global_ypay_onebuttonpaymentresultfragment)
                    }
                    else -> Unit
                }
            }
        }
    }
}
