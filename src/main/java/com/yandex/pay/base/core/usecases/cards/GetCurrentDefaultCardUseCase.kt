/*
 * Picks the default card from the current values of the cards and settings stores, without waiting
 * for either of them to load.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.cards.CardsRepository
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * The card kept as default in the user's settings, else the first card; null without cards.
 */
internal class GetCurrentDefaultCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: CardsRepository,
    private val userSettingsRepository: UserSettingsRepository,
) : UseCase<Unit, UserCard?>(dispatchers.default) {

    override suspend fun run(params: Unit): UserCard? {
        // Cards that are not loaded yet count as an empty list, so the result is null.
        val cards = cardsRepository.stateFlow.value.orEmpty()
        // Initial and Updated both give their stored id; Empty and Error give none.
        val defaultId = when (val state = userSettingsRepository.stateFlow.value) {
            is UserSettingsState.Initial -> state.value.defaultPaymentMethodId
            is UserSettingsState.Updated -> state.value.defaultPaymentMethodId
            UserSettingsState.Empty, UserSettingsState.Error -> null
        }
        // Example: with cards a and b and a default id of b, the result is b; with an id of c, or
        // with no settings, it is a; with no cards, it is null.
        return cards.firstOrNull { it.id.value == defaultId } ?: cards.firstOrNull()
    }
}
