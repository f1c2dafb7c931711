/*
 * Holds the button's state and its store. The store starts empty in the button's coroutine scope,
 * and an intent there combines the state flows of the user, card and settings repositories.
 * Whenever any of those flows emits, the intent asks the default-card use case for the current
 * card and reduces a new state with the latest user details and that card. YPayButton renders this
 * store's states and cancels the scope on detach, which also ends this collection.
 */
package com.yandex.pay.base.button

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.cards.CardsRepository
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.core.di.scopes.ButtonScope
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * What the pay button shows: the signed-in user and the card a payment would use.
 */
internal data class PayButtonState(
    val userDetails: UserDetails? = null,
    val card: UserCard? = null,
)

/**
 * The pay button's store; it follows the session's user, cards and settings while the button's
 * scope lives.
 */
@ButtonScope
internal class PayButtonStoreHost @Inject constructor(
    buttonCoroutineScope: CoroutineScope,
    storeConfig: StoreConfig,
    userDetailsRepository: UserDetailsRepository,
    cardsRepository: CardsRepository,
    userSettingsRepository: UserSettingsRepository,
    getCurrentDefaultCardUseCase: GetCurrentDefaultCardUseCase,
) : StoreHost<PayButtonState, Unit> {

    override val store: Store<PayButtonState, Unit> = Store(PayButtonState(), buttonCoroutineScope, storeConfig)

    init {
        intent {
            // The card and settings values are ignored; they only trigger a fresh lookup of the
            // default card.
            combine(
                userDetailsRepository.stateFlow,
                cardsRepository.stateFlow,
                userSettingsRepository.stateFlow,
            ) { userDetails, _, _ -> userDetails }
                .collect { userDetails ->
                    val card = getCurrentDefaultCardUseCase.execute(Unit)
                    // The state is replaced wholesale rather than merged with the previous one.
                    reducer { PayButtonState(userDetails, card) }
                }
        }
    }
}
