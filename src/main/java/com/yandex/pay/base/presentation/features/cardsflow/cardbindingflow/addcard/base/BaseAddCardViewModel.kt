package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardDetails
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardInputOptionsState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationError
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.nfc.NfcResult
import com.yandex.pay.base.presentation.navigation.api.NFCScannerFeature
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.Router
import kotlinx.coroutines.flow.first

/**
 * The card input: the number first, then the expiry date and the CVV, each checked once typed in
 * full; the button adds the card once all three pass. Subclasses keep the [AddCardUiState] inside
 * their own state through [copyState].
 */
internal abstract class BaseAddCardViewModel<STATE : Any>(
    storeConfig: StoreConfig,
    router: Router,
    initialState: STATE,
    private val cardBindingInteractor: CardBindingInteractor,
    private val validationFacade: ValidationFacade,
    private val networkImageFacade: NetworkImageFacade,
    private val cardNumberFormatter: CardNumberFormatter,
    private val expirationDateFormatter: ExpirationDateFormatter,
    private val expirationDateParser: ExpirationDateParser,
    private val getCardUseCase: GetCardsUseCase,
    private val isNfcSupportedAndRequiredUseCase: IsNfcSupportedAndRequiredUseCase,
    private val popupNfcHintCache: PopupNfcHintCache,
) : BaseViewModel<STATE, AddCardSideEffect>(initialState, storeConfig, router) {

    private var addCardUiState: AddCardUiState = AddCardUiState.empty

    abstract fun copyState(state: STATE, addCardUiState: AddCardUiState): STATE

    val newCard: NewCard
        get() = addCardUiState.details.let {
            val (month, year) = expirationDateParser.parse(it.expirationDate)
            NewCard(it.number, month, year, it.cvv)
        }

    init {
        intent {
            val nfcOptionEnabled = isNfcSupportedAndRequiredUseCase.execute(Unit)
            val hintShowed = popupNfcHintCache.get()
            update {
                copy(
                    cardInputOptionsState = CardInputOptionsState(nfcOptionEnabled),
                    userDetails = userDetails.copy(isPopupNfcHintShowed = hintShowed),
                )
            }
        }
        intent {
            val isFirstCard = getCardUseCase.execute(Unit).first().isEmpty()
            update { copy(userDetails = userDetails.copy(isFirstCard = isFirstCard)) }
        }
        intent {
            cardBindingInteractor.cardBindingState.collect {
                if (it is CardBindingState.Error && addCardUiState.step is AddCardStep.CardBinding) {
                    update { copy(step = AddCardStep.CardDetails) }
                    sideEffect(AddCardSideEffect.ShowAddCardError)
                }
            }
        }
    }

    fun onCardNumberChanged(text: String) {
        val formatted = cardNumberFormatter.format(text)
        val number = formatted.filter(Char::isDigit)
        if (number == addCardUiState.details.number) return
        val error = validationFacade.validateNumber(number)
        val pattern = validationFacade.pattern(number)
        // A number is taken as typed in full at its network's longest length, or earlier at the
        // usual length once it passes the checks.
        val complete = number.length == pattern.lengths.last || (number.length >= USUAL_LENGTH && error == null)
        update {
            copy(
                details = details.copy(
                    number = number,
                    formattedNumber = formatted,
                    cvvLength = pattern.cvvLength,
                    networkImage = networkImageFacade.getImage(number),
                    errors = details.errors - ValidationError.CARD_NUMBER + listOfNotNull(error.takeIf { complete }),
                ),
                step = if (complete && error == null) AddCardStep.CardDetails else step,
            )
        }
        if (complete && error == null) intent { sideEffect(AddCardSideEffect.GainFocusExpirationDate) }
    }

    fun onExpirationDateChanged(text: String) {
        val date = expirationDateFormatter.format(text)
        if (date == addCardUiState.details.expirationDate) return
        val error = validationFacade.validateExpirationDate(date)
        val complete = date.length == DATE_LENGTH
        update {
            copy(
                details = details.copy(
                    expirationDate = date,
                    errors = details.errors - ValidationError.EXPIRATION_DATE + listOfNotNull(error.takeIf { complete }),
                )
            )
        }
        if (complete && error == null) intent { sideEffect(AddCardSideEffect.GainFocusCvv) }
    }

    fun onCvvChanged(cvv: String) {
        if (cvv == addCardUiState.details.cvv) return
        val error = validationFacade.validateCvv(addCardUiState.details.number, cvv)
        val complete = cvv.length >= addCardUiState.details.cvvLength
        update {
            copy(
                details = details.copy(
                    cvv = cvv,
                    errors = details.errors - ValidationError.CVV + listOfNotNull(error.takeIf { complete }),
                )
            )
        }
    }

    fun onNfcResult(result: NfcResult) {
        onCardNumberChanged(result.cardNumber)
        onExpirationDateChanged(result.date)
    }

    /**
     * A tap on the masked number brings the number back for editing.
     */
    fun onCardNumberFocus() {
        if (addCardUiState.step == AddCardStep.CardDetails) update { copy(step = AddCardStep.CardNumber) }
    }

    fun onExpirationDateFocus() = hideError(ValidationError.EXPIRATION_DATE)

    fun onCvvFocus() = hideError(ValidationError.CVV)

    override fun onBackPressed() {
        when (addCardUiState.step) {
            AddCardStep.CardNumber -> super.onBackPressed()
            AddCardStep.CardDetails -> update { copy(step = AddCardStep.CardNumber) }
            is AddCardStep.CardBinding -> Unit
        }
    }

    /**
     * A touch outside dismisses the NFC hint for good.
     */
    fun onFragmentTouch() = hidePopupNfcHint()

    fun onOpenNfcScanner() {
        hidePopupNfcHint()
        router.navToFlow(NFCScannerFeature::class.java)
    }

    private fun onAddCard() {
        update {
            copy(step = AddCardStep.CardBinding(InteractiveState.LOCK_USER_ACTIONS), buttonState = MainButtonState.Loading)
        }
    }

    private fun hideError(error: ValidationError) = update { copy(details = details.copy(errors = details.errors - error)) }

    private fun hidePopupNfcHint() {
        popupNfcHintCache.save(true)
        update { copy(userDetails = userDetails.copy(isPopupNfcHintShowed = true)) }
    }

    /**
     * The button adds the card once the number, the date and the CVV all pass.
     */
    private fun withButton(state: AddCardUiState): AddCardUiState {
        if (state.step is AddCardStep.CardBinding) return state
        val details: CardDetails = state.details
        val valid = validationFacade.validateNumber(details.number) == null &&
            validationFacade.validateExpirationDate(details.expirationDate) == null &&
            validationFacade.validateCvv(details.number, details.cvv) == null
        return state.copy(buttonState = MainButtonState.AddCard(if (valid) ::onAddCard else null))
    }

    private fun update(transform: AddCardUiState.() -> AddCardUiState) = intent {
        reducer {
            addCardUiState = withButton(addCardUiState.transform())
            copyState(state, addCardUiState)
        }
    }

    private companion object {
        const val USUAL_LENGTH = 16
        const val DATE_LENGTH = 5
    }
}
