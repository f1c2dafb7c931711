/*
 * Two small card use cases that run on the default dispatcher: one counts the cards loaded right
 * now, and the other passes the chosen card's id to UpdateCardIdSettingsUseCase.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.repositories.cards.CardsRepository
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * How many cards are loaded now; none before they are.
 */
internal class GetCurrentCardsSizeUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: CardsRepository,
) : UseCase<Unit, Int>(dispatchers.default) {

    /**
     * A null list means the cards are not loaded yet and counts as 0; the value is read once and
     * never waited for.
     */
    override suspend fun run(params: Unit): Int = cardsRepository.stateFlow.value.orEmpty().size
}

/**
 * Makes the card the one to pay with.
 */
internal class SelectCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val updateCardIdSettingsUseCase: UpdateCardIdSettingsUseCase,
) : UseCase<UserCard, Unit>(dispatchers.default) {

    override suspend fun run(params: UserCard) {
        updateCardIdSettingsUseCase.execute(params.id)
    }
}
