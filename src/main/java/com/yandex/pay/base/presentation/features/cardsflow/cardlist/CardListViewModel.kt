/*
 * Backs the card list. It starts with no cards and swaps in the list on every emission of
 * GetCardsUseCase. A tapped card goes to SelectCardUseCase before the screen closes, and the add
 * label opens the add-card flow.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.Router
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal data class CardListUiState(val cards: List<UserCard>)

internal sealed interface CardListSideEffect

/**
 * The user's cards; the one chosen becomes the card to pay with, or a new one is added.
 */
@Suppress("UNUSED_PARAMETER")
internal class CardListViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted stateHandle: SavedStateHandle,
    router: Router,
    getCardsUseCase: GetCardsUseCase,
    private val selectCardUseCase: SelectCardUseCase,
    getCurrentCardsSizeUseCase: GetCurrentCardsSizeUseCase,
) : BaseViewModel<CardListUiState, CardListSideEffect>(CardListUiState(emptyList()), storeConfig, router) {

    /**
     * Each emission replaces the state outright, so the screen always shows the list the use case
     * emitted last.
     */
    init {
        intent {
            getCardsUseCase.execute(Unit).collect { reducer { CardListUiState(it) } }
        }
    }

    /**
     * Within the same intent, selectCardUseCase.execute runs before goBack, so the screen is left
     * only after selection has been handed off.
     */
    fun onCardClick(card: UserCard) = intent {
        selectCardUseCase.execute(card)
        router.goBack()
    }

    fun onAddCardClick() = router.navToFlow(AddCardFeature::class.java)

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CardListViewModel>
}
