/*
 * Stores a card's id as the default payment method in the user settings, through a reducer passed
 * to UserSettingsRepository.reduce on the default dispatcher. It mirrors the billing-id update.
 * Initial is turned into Updated, Updated gets a new value, and Empty or Error are returned as
 * they are, so the card id is not stored in those states.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class UpdateCardIdSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : UseCase<CardId, Unit>(dispatchers.default) {

    override suspend fun run(params: CardId) {
        // Example: Initial(s) with card id c becomes Updated(s with defaultPaymentMethodId c). For
        // Updated, copy receives the new settings as its first positional argument rather than by
        // name.
        userSettingsRepository.reduce { state ->
            when (state){
                is UserSettingsState.Empty -> state
                is UserSettingsState.Error -> state
                is UserSettingsState.Initial -> UserSettingsState.Updated(
                    state.value.copy(
                        defaultPaymentMethodId = params.value
                    )
                )
                is UserSettingsState.Updated -> state.copy(
                    state.value.copy(
                        defaultPaymentMethodId = params.value
                    )
                )
            }
        }
    }
}
