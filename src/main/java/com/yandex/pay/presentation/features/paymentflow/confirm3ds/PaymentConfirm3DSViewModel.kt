/*
 * Backs the 3DS confirmation screen. Its store starts with a fixed title and text and the Initial
 * ui state, and it opens the bank's challenge page once the payment interactor reports a
 * ThreeDSChallenge. The web view that shows the page comes from the injected provider. Going back
 * ends the payment through the finish handler. The class is open, and the one-button flow's 3DS
 * view model extends it.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.confirm3ds.WebViewFacade
import com.yandex.pay.base.presentation.confirm3ds.WebViewFacadeProvider
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.strings.R
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Shows the bank's page of the payment's 3DS challenge; the payment graph leaves this screen when
 * the transaction ends.
 */
internal open class PaymentConfirm3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val paymentInteractor: PaymentInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    router: Router,
    private val finishHandler: FinishPaymentHandler,
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {

    override val store: Store<State, Confirm3DsSideEffect> = store(
        State(Description(R.string.ypay_confirm_payment_label, R.string.ypay_confirm_payment_text, null), Confirm3DsUiState.Initial),
        storeConfig
    )

    init {
        intent {
            // Every ThreeDSChallenge, including a repeated one, replaces the ui state with Open3DS
            // built from the challenge's URL, headers and cookies. Every other transaction state
            // is ignored here.
            paymentInteractor.transactionState().collect { transactionState ->
                if (transactionState is TransactionState.ThreeDSChallenge) reducer {
                    state.copy(uiState = Confirm3DsUiState.Open3DS(transactionState.challengeUrl, transactionState.headers, transactionState.cookies))
                }
            }
        }
    }

    /**
     * Leaving the bank's page leaves the payment with the result stored so far.
     */
    override fun onBackPressed() = finishHandler.finish()

    /**
     * This delegates to the provider on each call; nothing is cached in this class.
     */
    override suspend fun provideWebViewFacade(): WebViewFacade = webViewFacadeProvider.provideWebViewFacade()

    /**
     * Takes no assisted arguments; PaymentComponent hands it out as an IViewModelFactory.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentConfirm3DSViewModel>
}
