/*
 * Drives the screen shown after a card binding attempt, putting the binding result and the user's
 * name and avatar into UI state. From init, two intents collect the user details flow and the
 * interactor's binding state. Each Error or Success sets feedbackState and restarts one shared
 * exit timer. When the timer fires, or on back press, an Error restarts the add-card flow and a
 * Success returns to the payment screen. Loading does nothing, and subclasses may override either
 * exit.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback

import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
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

internal open class BackedFeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    private val cardBindingInteractor: CardBindingInteractor,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val variantScreensProvider: IVariantScreensProvider
) : BaseViewModel<AddCardBackendFeedbackUiState, AddCardBackendFeedbackSideEffect>(
    AddCardBackendFeedbackUiState.INITIAL,
    storeConfig,
    router
) {

    /**
     * Holds only the latest pending exit; startTimer cancels it before replacing it, so an earlier
     * result's exit is dropped when a newer result arrives.
     */
    private var finishTimerJob: Job? = null

    init {
        initViewModel()
    }

    private fun initViewModel() {
        observeUser()
        observeBindingProcess()
    }

    private fun observeBindingProcess() {
        intent {
            cardBindingInteractor.cardBindingState.collect { cardBindingState ->
                when (cardBindingState) {
                    is CardBindingState.Error -> reducer {
                        // The timer starts inside the reducer, before the new state is built, so
                        // each Error emission restarts the 2000 ms countdown from that moment.
                        FeedbackState.Error(cardBindingState.exception).also { startTimer(it) }
                            .let { state.copy(feedbackState = it) }
                    }

                    is CardBindingState.Success -> reducer {
                        FeedbackState.Success(cardBindingState.card).also { startTimer(it) }
                            .let { state.copy(feedbackState = it) }
                    }

                    else -> reducer {
                        // No timer is started or cancelled here, so a countdown from an earlier
                        // result keeps running while Loading is shown.
                        state.copy(feedbackState = FeedbackState.Loading)
                    }
                }
            }
        }
    }

    private fun observeUser() {
        intent {
            getUserDetailsUseCase.execute().collect {
                reducer {
                    // A null user still yields UserDetails, with an empty name and a null avatar.
                    state.copy(userDetailsState = UserDetailsState.UserDetails(it?.name ?: "", it?.avatar))
                }
            }
        }
    }

    internal fun startTimer(feedbackState: FeedbackState) {
        finishTimerJob?.cancel()
        // Runs on Dispatchers.Default, so the router calls in handleError and handleSuccess happen
        // off the main thread.
        finishTimerJob = viewModelScope.launch(Dispatchers.Default) {
            delay(SCREEN_TIMER)
            // Branches on the state captured when the timer began, not the store's current state;
            // an Error at 0 ms with no later result calls restartFlow at 2000 ms.
            when (feedbackState) {
                is FeedbackState.Error -> handleError()
                is FeedbackState.Success -> handleSuccess()
                FeedbackState.Loading -> {}
            }
        }
    }

    open fun handleError() {
        router.restartFlow(AddCardFeature::class.java)
    }

    open fun handleSuccess() {
        router.backToScreen(variantScreensProvider.getPaymentScreen())
    }

    fun onBackNavigate() {
        // Reads the state at once, so back during Loading is ignored, while after a result it
        // exits without waiting for the timer.
        store.stateFlow.value.feedbackState.let {
            when (it) {
                is FeedbackState.Error -> handleError()
                is FeedbackState.Loading -> {}
                is FeedbackState.Success -> handleSuccess()
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<BackedFeedBackViewModel>

    private companion object {
        // Delay in milliseconds before leaving the feedback screen
        const val SCREEN_TIMER = 2000L
    }
}
