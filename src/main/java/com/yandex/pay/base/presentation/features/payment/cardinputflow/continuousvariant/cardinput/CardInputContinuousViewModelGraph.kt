/*
 * Keeps one binding job per graph entry. startAddCard cancels any earlier job, then collects the
 * interactor's states in viewModelScope. That collection ends when the graph's back stack entry
 * clears this view model. Error and Success both open the feedback screen, a 3DS challenge opens
 * the confirm page, and every other state is ignored.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.core.navigation.Router
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Binds the card typed in and leads to the 3DS page or to the feedback screen.
 */
internal class CardInputContinuousViewModelGraph @AssistedInject constructor(
    private val cardBindingInteractor: CardBindingInteractor,
    private val router: Router,
) : ViewModel() {

    /**
     * Null until the first startAddCard, then replaced on each call.
     */
    private var bindNewCardSubscription: Job? = null

    fun startAddCard(card: NewCard) {
        // Cancelling first stops a repeated submit from running two collections that would each
        // navigate.
        bindNewCardSubscription?.cancel()
        bindNewCardSubscription = viewModelScope.launch {
            // distinctUntilChanged drops a state equal to the one before it. For example, two
            // equal ThreeDSChallenge emissions in a row open the 3DS page once, not twice.
            cardBindingInteractor.bindNewCard(card).distinctUntilChanged().collect { state ->
                when (state) {
                    is CardBindingState.Error,
                    is CardBindingState.Success -> router.navToLocal(R.id.ypay_action_global_ypay_feedbackfragment)
                    is CardBindingState.ThreeDSChallenge -> router.navToLocal(R.id.ypay_action_global_ypay_confirm3dsfragment2)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Takes no arguments, so the view model gets no SavedStateHandle and depends only on injected
     * objects.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardInputContinuousViewModelGraph>
}
