/*
 * Runs card binding through CardBindingInteractor and turns its state stream into local
 * navigation. startAddCard collects bindNewCard in viewModelScope, drops consecutive equal states,
 * and passes each remaining state to consumeBindingState, which picks the screen. Only the latest
 * collection stays active, because its Job is cancelled when a new start arrives.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.navigation.screen.AddCardScreen
import com.yandex.pay.core.navigation.Router

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Starts binding of a new card and navigates according to the binding state.
 */
internal class AddCardViewModelGraph @AssistedInject constructor(
    private val router: Router,
    private val cardBindingInteractor: CardBindingInteractor
) : ViewModel() {

    /**
     * Job of the running binding collection. It is null before the first startAddCard and ends
     * with viewModelScope when the view model is cleared.
     */
    private var bindNewCardSubscription: Job? = null

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardViewModelGraph>

    private fun consumeBindingState(bindingState: CardBindingState) {
        /**
         * NotStarted, Initial and Authorized cause no navigation. For a stream of Initial,
         * Authorized, ThreeDSChallenge, Success, the router goes to AddCard3DS once, then to
         * BackedFeedBack.
         */
        when (bindingState) {
            is CardBindingState.NotStarted -> {/* Do nothing */}
            is CardBindingState.Initial -> {/* Do nothing */}
            is CardBindingState.Authorized -> {/* Do nothing */}
            is CardBindingState.ThreeDSChallenge -> {
                router.navToLocal(AddCardScreen.AddCard3DS.screenKey)
            }
            is CardBindingState.Success -> {
                router.navToLocal(AddCardScreen.BackedFeedBack.screenKey)
            }
            is CardBindingState.Error -> {
                // Errors also go to the [BackedFeedBack] screen
                router.navToLocal(AddCardScreen.BackedFeedBack.screenKey)
            }
        }
    }

    fun startAddCard(card: NewCard) {
        viewModelScope.launch {
            bindNewCardSubscription?.cancel()
            // Cancelling first keeps an older binding from still driving navigation.
            // distinctUntilChanged stops a repeated equal state from navigating twice.
            bindNewCardSubscription = viewModelScope.launch {
                cardBindingInteractor.bindNewCard(card)
                    .distinctUntilChanged()
                    .collect { consumeBindingState(it) }
            }
        }
    }
}
