/*
 * Flow versions of the card queries: one streams each loaded card list, and the other recomputes
 * the default card whenever the cards or the settings change. Both skip the null that
 * CardsRepository holds before loading, so neither emits until cards arrive.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.repositories.cards.CardsRepository
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The user's cards each time they are loaded.
 */
internal class GetCardsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: CardsRepository,
) : FlowUseCase<Unit, List<UserCard>>(dispatchers.default) {

    /**
     * StateFlow conflates values, so a slow collector sees the latest list rather than every one
     * in between.
     */
    override fun run(params: Unit): Flow<List<UserCard>> = cardsRepository.stateFlow.filterNotNull()
}

/**
 * The default card (as GetCurrentDefaultCardUseCase picks it) each time the cards or the settings
 * change; null while the user has no cards.
 */
internal class GetDefaultCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: CardsRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val getCurrentDefaultCardUseCase: GetCurrentDefaultCardUseCase,
) : FlowUseCase<Unit, UserCard?>(dispatchers.default) {

    /**
     * The combine lambda drops both values and only signals a change; the one-shot use case then
     * reads both stores afresh. distinctUntilChanged drops repeats, e.g. a settings update that
     * still names the same card.
     */
    override fun run(params: Unit): Flow<UserCard?> =
        combine(cardsRepository.stateFlow.filterNotNull(), userSettingsRepository.stateFlow) { _, _ -> }
            .map { getCurrentDefaultCardUseCase.execute(Unit) }
            .distinctUntilChanged()
}
