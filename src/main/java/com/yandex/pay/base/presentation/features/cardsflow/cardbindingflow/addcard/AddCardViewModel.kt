/*
 * Concrete add-card view model for the single-form case. It hands every injected dependency
 * unchanged to BaseAddCardViewModel and fixes the starting state as SigleAddCardState wrapping
 * AddCardUiState.empty. It also implements copyState, the hook the base type declares for turning
 * an updated AddCardUiState into a new SigleAddCardState. Instances come from the assisted
 * Factory, which takes no runtime arguments.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SigleAddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The constructor only forwards its arguments, so every new instance starts from an empty form.
 * The base receives getCardsUseCase under the parameter name getCardUseCase.
 */
internal class AddCardViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    isNfcSupportedAndRequiredUseCase: IsNfcSupportedAndRequiredUseCase,
    popupNfcHintCache: PopupNfcHintCache
): BaseAddCardViewModel<SigleAddCardState>(
    storeConfig = storeConfig,
    router = router,
    initialState = SigleAddCardState(AddCardUiState.empty),
    cardBindingInteractor = cardBindingInteractor,
    validationFacade = validationFacade,
    networkImageFacade = networkImageFacade,
    cardNumberFormatter = cardNumberFormatter,
    expirationDateFormatter = expirationDateFormatter,
    expirationDateParser = expirationDateParser,
    getCardUseCase = getCardsUseCase,
    isNfcSupportedAndRequiredUseCase = isNfcSupportedAndRequiredUseCase,
    popupNfcHintCache = popupNfcHintCache
) {

    /**
     * Dagger generates this factory's implementation. Because it extends the empty-args variant,
     * callers supply no assisted values, and every dependency comes from the graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardViewModel>

    /**
     * The positional copy replaces the first constructor property of SigleAddCardState with the
     * new UI state. Any other properties of the given state stay as they were, and a new instance
     * is returned rather than the old one being changed.
     */
    override fun copyState(state: SigleAddCardState, addCardUiState: AddCardUiState): SigleAddCardState =
        state.copy(addCardUiState)
}
