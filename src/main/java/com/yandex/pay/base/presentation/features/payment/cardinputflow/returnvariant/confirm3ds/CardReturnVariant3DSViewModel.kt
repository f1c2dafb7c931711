/*
 * Drives the 3DS confirmation screen of the return add-card flow. Its store holds fixed
 * description texts and a UI state that starts as Initial and becomes Open3DS when the binding
 * interactor reports a 3DS challenge. Success and error states only send analytics events, as do
 * showing the screen and pressing back. Building the web view is handed to the injected provider.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

import androidx.lifecycle.ViewModel

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.metrica.PayEvent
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
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.strings.R

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class CardReturnVariant3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val metrica: Metrica,
    private val router: Router
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {

    /**
     * Initial state holds the add-card label, the payment text and no third description value,
     * with the UI in Initial; only the challenge branch below changes it.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        State(
            Description(
                R.string.ypay_confirm_add_card_label,
                R.string.ypay_confirm_payment_text,
                null,
            ),
            Confirm3DsUiState.Initial
        ),
        storeConfig
    )

    /**
     * Observation starts at construction, and Show3Ds is sent once for each view model instance.
     */
    init {
        observeCardBindingInteractor()
        metrica.send(PayEvent.ReturnAddCardFlow.Show3Ds)
    }

    private fun observeCardBindingInteractor() {
        // The collection runs inside a store intent, so reducer calls made while collecting update
        // this store's state.
        intent {
            cardBindingInteractor
                .cardBindingState
                .collect { cardBindingState ->
                    when (cardBindingState) {
                        is CardBindingState.Success -> {
                            metrica.send(PayEvent.ReturnAddCardFlow.Success3Ds)
                        }

                        is CardBindingState.Error -> {
                            metrica.send(PayEvent.ReturnAddCardFlow.Error3ds)
                        }

                        is CardBindingState.ThreeDSChallenge -> {
                            // Keeps the description and replaces only the UI state with the
                            // challenge URL and headers the screen needs to open the 3DS page.
                            reducer { state.copy(state.description, Confirm3DsUiState.Open3DS(cardBindingState.challengeUrl, cardBindingState.headers)) }
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * Goes back and reports cancellation whatever the current binding state is.
     */
    override fun onBackPressed() {
        router.goBack()
        metrica.send(PayEvent.ReturnAddCardFlow.Cancel3ds)
    }

    /**
     * Suspends until the provider returns a facade.
     */
    override suspend fun provideWebViewFacade(): WebViewFacade = webViewFacadeProvider.provideWebViewFacade()

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardReturnVariant3DSViewModel>
}
