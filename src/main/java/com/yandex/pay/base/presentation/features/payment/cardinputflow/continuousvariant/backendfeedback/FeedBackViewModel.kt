/*
 * Drives a feedback screen shown while a card is being bound. On creation it starts two intents:
 * one puts user details into state, the other follows the binding interactor's state. Success
 * replaces the navigation root with the one-button payment flow. Any other non-error state shows
 * loading. An error is stored in state and starts a two-second timer that goes back to the card
 * input screen, and back navigation makes the same return at once, but only when an error is
 * shown.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.UserDetailsState
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.Router
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    private val cardBindingIneractor: CardBindingInteractor,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val variantScreensProvider: IVariantScreensProvider
) : BaseViewModel<State, SideEffect>(State.INITIAL, storeConfig, router) {

    private companion object {
        /**
         * Milliseconds an error stays visible before handleError runs.
         */
        const val SCREEN_TIMER = 2000L
    }

    /**
     * Holds the pending error timer so that a new error cancels the previous one instead of
     * navigating twice.
     */
    private var finishTimerJob: Job? = null

    init {
        initViewModel()
    }

    private fun initViewModel() {
        observeUser()
        observeBindingProcess()
    }

    /**
     * Collects for as long as the intent runs, and each emission becomes a state change or a
     * navigation, so each new error restarts the timer.
     */
    private fun observeBindingProcess() = intent {
        cardBindingIneractor.cardBindingState.collect { cardBindingState ->
            when (cardBindingState) {
                is CardBindingState.Error -> reducer {
                    val feedbackState = FeedbackState.Error(cardBindingState.exception).also {
                        // The timer is started inside the reducer, as a side action while the new
                        // state is built.
                        startTimer(it)
                    }
                    state.copy(feedbackState = feedbackState)
                }
                is CardBindingState.Success ->
                    router.newRootChainFlow(variantScreensProvider.getOneButtonPaymentFlow())
                else -> reducer {
                    state.copy(feedbackState = FeedbackState.Loading)
                }
            }
        }
    }

    private fun observeUser() = intent {
        execute(getUserDetailsUseCase).collect { userDetails ->
            reducer {
                state.copy(
                    userDetailsState = UserDetailsState.UserDetails(
                        name = (userDetails?.name) ?: "",
                        avatar = userDetails?.avatar
                    )
                )
            }
        }
    }

    private fun startTimer(myFeedbackState: FeedbackState) {
        finishTimerJob?.cancel()
        // Calls the router from Dispatchers.Default; delay is cancellable, so cancelling the job
        // before 2000 ms skips the navigation.
        finishTimerJob = viewModelScope.launch(Dispatchers.Default) {
            delay(SCREEN_TIMER)
            when (myFeedbackState) {
                // Loading never navigates; only an Error state reaches handleError.
                FeedbackState.Loading -> {}
                is FeedbackState.Error -> {
                    handleError()
                }
            }
        }
    }

    internal fun handleError() {
        // Pops back to the card input fragment; both the timer and back navigation use this.
        router.backToScreen(R.id.ypay_cardinputfragment)
    }

    fun onBackNavigate() {
        // Reads the store's current value instead of collecting, so the decision uses the state at
        // the moment of the back press.
        val feedbackState = store.stateFlow.value.feedbackState
        when (feedbackState) {
            // While loading, the back press does nothing.
            FeedbackState.Loading -> {}
            is FeedbackState.Error -> handleError()
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<FeedBackViewModel>
}
