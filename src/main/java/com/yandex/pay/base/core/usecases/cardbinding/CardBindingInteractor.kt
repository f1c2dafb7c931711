/*
 * Runs card binding as a flow of CardBindingState. The card is sent to TrustApi, the binding is
 * polled, and each polled status becomes a state, while any thrown failure becomes Error. Every
 * state that passes through is also written to a shared StateFlow, so other holders of this
 * fragment-scoped instance see the latest one. On success the user's cards are reloaded into
 * CardsRepository and the new card is picked from them by id. A 3DS challenge carries a cookie
 * built from the current auth token.
 */
package com.yandex.pay.base.core.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.repositories.cards.CardsRepository
import com.yandex.pay.base.core.usecases.network.cards.RequestCardsUseCase
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.models.BindingStatusDto
import com.yandex.pay.core.network.models.NewCardDto
import com.yandex.pay.core.network.polling.PollingStep
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Binds a new card: sends it, then polls the binding through its 3DS step to the bound card or an
 * error. The screens of one binding flow share it and read the last state in [cardBindingState].
 */
@FragmentScope
internal class CardBindingInteractor @Inject constructor(
    private val trustApi: TrustApi,
    private val requestCardsUseCase: RequestCardsUseCase,
    private val authFacade: IAuthFacade,
    private val cardsRepository: CardsRepository,
) {
    /**
     * Only the onEach in bindNewCard writes this, so it holds the last state of the most recently
     * collected binding.
     */
    private val state = MutableStateFlow<CardBindingState>(CardBindingState.NotStarted)

    val cardBindingState: StateFlow<CardBindingState> = state.asStateFlow()

    /**
     * This is a cold flow: nothing is sent until it is collected, and each new collection binds
     * the card again.
     */
    fun bindNewCard(card: NewCard): Flow<CardBindingState> = flow {
        emit(CardBindingState.Initial)
        val dto = NewCardDto(card.number, card.expirationMonth, card.expirationYear, card.cvv)
        // getOrThrow turns a failed request into an exception, which the catch below emits as
        // Error.
        val bindingId = trustApi.bindCard(dto).getOrThrow().bindingId
        // onStatus answers each polled status with Retry or Done, and the states it emits go into
        // this same flow.
        trustApi.checkBinding(bindingId) { onStatus(it.binding) }.getOrThrow()
    }.catch { emit(CardBindingState.Error(it)) }
        .onEach { state.value = it }

    /**
     * Declared on FlowCollector so that emit inside the polling callback reaches the binding
     * flow's collector.
     */
    private suspend fun FlowCollector<CardBindingState>.onStatus(binding: BindingStatusDto): PollingStep =
        when (binding.status) {
            // A null actionUrl makes checkNotNull throw IllegalStateException, which ends the flow
            // as Error.
            THREEDS_CHALLENGE -> {
                emit(CardBindingState.ThreeDSChallenge(checkNotNull(binding.actionUrl), sessionCookie()))
                PollingStep.Retry
            }
            // A null cardId throws in the same way; the card list is reloaded before Success is
            // emitted.
            SUCCESS -> {
                emit(CardBindingState.Success(boundCard(checkNotNull(binding.cardId).value)))
                PollingStep.Done
            }
            // reasonCode may be null, and the message then reads "card binding failed: null".
            FAILED -> {
                emit(CardBindingState.Error(CardBindingException(binding.reasonCode)))
                PollingStep.Done
            }
            else -> PollingStep.Retry
        }

    /**
     * The bank's page is opened in the account's session.
     */
    private fun sessionCookie(): Map<String, String>? =
        (authFacade.tokenState.value as? IAuthFacade.TokenState.Authorized)?.let {
            // When the token is not Authorized, the function returns null and the challenge gets
            // no cookie.
            mapOf("Cookie" to "Session_id=oauth_prefix${it.token}")
        }

    /**
     * Reloads the user's cards, the new one among them.
     */
    private suspend fun boundCard(cardId: String): UserCard {
        // If the reload fails it throws here, and the binding flow then ends as Error.
        val cards = requestCardsUseCase.execute(Unit).getOrThrow()
        // The store gets the fresh list, so GetCardsUseCase and the default-card flows also see
        // the new card.
        cardsRepository.reduce { cards }
        // first throws NoSuchElementException when the reloaded list lacks this id, which also
        // ends the flow as Error.
        return cards.first { it.id.value == cardId }
    }

    /**
     * These are compared with binding.status; any other status keeps the polling going.
     */
    private companion object {
        const val THREEDS_CHALLENGE = "THREEDS_CHALLENGE"
        const val SUCCESS = "SUCCESS"
        const val FAILED = "FAILED"
    }
}

/**
 * Holds the backend's reasonCode so that handlers of Error can read it.
 */
internal class CardBindingException(val reasonCode: String?) : Exception("card binding failed: $reasonCode")
