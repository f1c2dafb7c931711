/*
 * Runs one coroutine on the session scope that follows the auth token state. All the work for a
 * signed-in user happens inside collectLatest, so it is cancelled as soon as the token state
 * changes.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.repositories.cards.CardsRepository
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator
import com.yandex.pay.base.core.usecases.network.cards.RequestCardsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Loads the cards when a user signs in and again on each update trigger; sign-out forgets them. A
 * failed load keeps the cards known before.
 */
@SessionScope
internal class UserCardsMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val cardsRepository: CardsRepository,
    private val requestCardsUseCase: RequestCardsUseCase,
    private val updateCardsInitiator: UpdateCardsInitiator,
) : Middleware {

    override fun bindOnScope(scope: CoroutineScope) = scope.launch {
        // A new token state stops the reloads of the previous one.
        authFacade.tokenState.collectLatest { token ->
            when (token) {
                is IAuthFacade.TokenState.Authorized -> {
                    // Loads once right away; the trigger flow below covers only later updates.
                    refresh()
                    // While this runs, each trigger causes another reload; collectLatest cancels
                    // it when the token state changes.
                    updateCardsInitiator.updateTriggersFlow.collect { refresh() }
                }
                is IAuthFacade.TokenState.Empty -> cardsRepository.reduce { null }
            }
        }
    }

    /**
     * A failed request is dropped by getOrNull, so the repository is reduced only on success. An
     * empty list still replaces the cards.
     */
    private suspend fun refresh() {
        requestCardsUseCase.execute(Unit).getOrNull()?.let { cards -> cardsRepository.reduce { cards } }
    }
}
