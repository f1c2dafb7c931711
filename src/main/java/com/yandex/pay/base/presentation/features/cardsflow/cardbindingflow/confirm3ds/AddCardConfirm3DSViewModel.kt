/*
 * Drives the 3-D Secure step of card binding. It watches the binding state, and when a challenge
 * arrives it moves the UI state from Initial to Open3DS with the challenge URL and headers for the
 * base fragment to load. Back goes straight to the router, and the web view comes from
 * WebViewFacadeProvider.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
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
import com.yandex.pay.strings.R
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The bank's page of the card being bound, opened once the binding asks for it.
 */
internal open class AddCardConfirm3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val router: Router,
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {

    /**
     * The description is fixed to the add-card texts with a null third value. uiState stays
     * Initial until a challenge is seen.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        State(
            Description(R.string.ypay_confirm_add_card_label, R.string.ypay_confirm_payment_text, null),
            Confirm3DsUiState.Initial,
        ),
        storeConfig,
    )

    init {
        intent {
            // Every state other than ThreeDSChallenge is ignored, and a later challenge replaces
            // the URL and headers of the earlier one.
            cardBindingInteractor.cardBindingState.collect {
                if (it is CardBindingState.ThreeDSChallenge) {
                    reducer { state.copy(uiState = Confirm3DsUiState.Open3DS(it.challengeUrl, it.headers)) }
                }
            }
        }
    }

    /**
     * Back from the 3-D Secure page only asks the router to go back.
     */
    override fun onBackPressed() {
        router.goBack()
    }

    override suspend fun provideWebViewFacade(): WebViewFacade = webViewFacadeProvider.provideWebViewFacade()

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardConfirm3DSViewModel>
}
