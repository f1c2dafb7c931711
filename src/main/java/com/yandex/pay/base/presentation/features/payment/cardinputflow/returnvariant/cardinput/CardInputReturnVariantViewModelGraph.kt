/*
 * Starts card binding for a newly entered card and moves the user to the next screen according to
 * the binding states that come back. startAddCard cancels any earlier binding collection and
 * launches a new one in the view model scope. Each distinct state goes to consumeBindingState,
 * which opens the feedback screen on error or success and the 3DS screen on a challenge, and
 * ignores the rest.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.navigation.screen.CardBindingReturnVariantScreen
import com.yandex.pay.core.navigation.Router

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class CardInputReturnVariantViewModelGraph @AssistedInject constructor(
    private val cardBindingInteractor: CardBindingInteractor,
    private val router: Router,
) : ViewModel() {

    /**
     * Job collecting the current binding flow, kept so a repeated call can cancel it; null until
     * the first call.
     */
    private var bindNewCardSubscription: Job? = null

    private fun consumeBindingState(bindingState: CardBindingState) {
        // Authorized, Initial and NotStarted cause no navigation; only terminal outcomes and a 3DS
        // challenge move the user on.
        when (bindingState) {
            is CardBindingState.Authorized,
            is CardBindingState.Initial,
            is CardBindingState.NotStarted -> Unit

            is CardBindingState.Error,
            is CardBindingState.Success -> {
                router.navToLocal(CardBindingReturnVariantScreen.BackedFeedBack.screenKey)
            }

            is CardBindingState.ThreeDSChallenge -> {
                router.navToLocal(CardBindingReturnVariantScreen.CardBinding3DSScreen.screenKey)
            }
        }
    }

    fun startAddCard(card: NewCard) {
        viewModelScope.launch {
            // Cancelling first means only the latest card's states drive navigation; otherwise two
            // running bindings could both call the router.
            bindNewCardSubscription?.cancel()
            bindNewCardSubscription = viewModelScope.launch {
                cardBindingInteractor
                    .bindNewCard(card)
                    .distinctUntilChanged()
                    .collect { consumeBindingState(it) }
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardInputReturnVariantViewModelGraph>
}
