/*
 * The state starts with an empty AddCardUiState and a summary decoded from the JSON string under
 * SUMMARY_KEY. With no such key the summary is null, and a string that does not decode as
 * SummaryState makes construction throw. Card entry, validation and formatting come from
 * BaseAddCardViewModel, which folds its AddCardUiState into this screen's state through copyState.
 * Two intents started at init fill in the legal flag and the user name. The class is open, and the
 * return variant extends it unchanged.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.flags.ShowLegalUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.CardInputUiState
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.Router
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.serialization.json.Json

/**
 * The card input that the payment sheet opens when the user has no card; the summary comes as
 * JSON under [SUMMARY_KEY].
 */
internal open class CardInputViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    @Assisted savedStateHandle: SavedStateHandle,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    showLegalUseCase: ShowLegalUseCase,
    isNfcSupportedAndRequiredUseCase: IsNfcSupportedAndRequiredUseCase,
    popupNfcHintCache: PopupNfcHintCache,
) : BaseAddCardViewModel<CardInputUiState>(
    storeConfig = storeConfig,
    router = router,
    initialState = CardInputUiState(
        addCardUiState = AddCardUiState.empty,
        summary = savedStateHandle.get<String>(SUMMARY_KEY)?.let { Json.decodeFromString<SummaryState>(it) },
    ),
    cardBindingInteractor = cardBindingInteractor,
    validationFacade = validationFacade,
    networkImageFacade = networkImageFacade,
    cardNumberFormatter = cardNumberFormatter,
    expirationDateFormatter = expirationDateFormatter,
    expirationDateParser = expirationDateParser,
    getCardUseCase = getCardsUseCase,
    isNfcSupportedAndRequiredUseCase = isNfcSupportedAndRequiredUseCase,
    popupNfcHintCache = popupNfcHintCache,
) {

    // Until these reducers run, showLegal stays false and userName stays null, the defaults from
    // CardInputUiState.
    init {
        intent {
            // Read once, so a later change of the flag does not reach this screen.
            val showLegal = showLegalUseCase.execute(Unit)
            reducer { state.copy(showLegal = showLegal) }
        }
        intent {
            // Every value the user details flow emits replaces the name. A null value sets
            // userName back to null.
            getUserDetailsUseCase.execute().collect { userDetails ->
                reducer { state.copy(userName = userDetails?.name) }
            }
        }
    }

    // The base class's hook for a new AddCardUiState. copy keeps the summary, user name and legal
    // flag as they were.
    override fun copyState(state: CardInputUiState, addCardUiState: AddCardUiState): CardInputUiState =
        state.copy(addCardUiState = addCardUiState)

    // The factory receives the SavedStateHandle, which is the only assisted argument.
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CardInputViewModel>

    companion object {
        // Callers must put the summary JSON under this key, and the value must decode as
        // SummaryState.
        const val SUMMARY_KEY = "summary"
    }
}
