/*
 * Shared card form for the payment sheet's card input flows; subclasses supply the view model and
 * what happens once a card is submitted. onViewCreated wires the number, expiry and CVV fields to
 * the view model once. render then redraws the whole form from CardInputUiState, and sideEffect
 * moves focus or shows the add card error. The pay button acts only in the AddCard button state.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.databinding.YpayFragmentPaymentCardInputBinding
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardNumberTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.ExpirationDateTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.editorActionsByState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.highlightValidationErrors
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonTitleRes
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.resolveValidationErrorLabel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.presentation.views.payment.SummaryItemView
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.strings.R.string as CoreStrings

/**
 * The card input of the payment sheet's card input flows: the order's summary over the card
 * fields; the pay button binds the card through the flow's graph view model.
 */
internal abstract class BaseCardInputFragment :
    BaseFragment<CardInputUiState, AddCardSideEffect>(R.layout.ypay_fragment_payment_card_input) {

    /**
     * Narrowed to CardInputViewModel because the text watchers take it and the submit path reads
     * its newCard.
     */
    abstract override val viewModel: CardInputViewModel

    /**
     * Called on a pay button tap, after the button's own action, with the card the view model
     * holds at that moment.
     */
    protected abstract fun startAddCard(card: NewCard)

    private val binding by viewBinding(YpayFragmentPaymentCardInputBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.ypayCardInputView) {
            cardNumberInput.binding.ypayPanInputText.addTextChangedListener(CardNumberTextWatcher(viewModel))
            // A tap on the masked number is reported to the view model as focus on the number
            // field.
            cardNumberInput.binding.ypayPanInputTextMasked.setOnClickListener { viewModel.onCardNumberFocus() }
            cardExpirationDateInput.setInputFilters()
            cardExpirationDateInput.binding.ypayExpirationDateInputText.addTextChangedListener(
                ExpirationDateTextWatcher(viewModel)
            )
            cardCvvInput.updateLengthFilter()
            // Every CVV edit is forwarded to the view model as a string.
            cardCvvInput.binding.ypayCvnInputText.doAfterTextChanged { viewModel.onCvvChanged(it.toString()) }
        }
    }

    override fun render(state: CardInputUiState) {
        val addCard = state.addCardUiState
        binding.ypayTitle.text = state.userName
        // A null summary leaves whatever was shown before. The summary here is never clickable and
        // shows no cart icon.
        state.summary?.let {
            binding.ypaySummary.update(SummaryItemView.State.Normal(it.merchantName, it.currencyCode, it.orderSum, false, false))
        }
        with(binding.ypayCardInputView) {
            updateCardNumberInput(addCard.details)
            updateEditorActions(addCard.editorActionsByState())
            // Only the card number step shows the full number and the number input. Every later
            // step masks the number and switches to the card details.
            if (addCard.step == AddCardStep.CardNumber) {
                updateCardNumberTextState(TextState.REGULAR)
                switchToCardNumber()
            } else {
                updateCardNumberTextState(TextState.MASKED)
                switchToCardDetails()
            }
            highlightValidationErrors(addCard.details)
        }
        val errorLabel = resolveValidationErrorLabel(addCard.details)
        binding.ypayCardInputErrorLabel.text = errorLabel
        // Invisible rather than gone, so the label keeps its space and the form does not shift
        // when an error appears.
        binding.ypayCardInputErrorLabel.isInvisible = errorLabel == null

        val button = addCard.buttonState
        binding.ypayBottomBar.mainButtonTitle = getString(button.mainButtonTitleRes)
        binding.ypayBottomBar.updateState(ButtonBottomBarWithAgreementView.State(state.showLegal, button.mainButtonState))
        // Only the AddCard button state carries an action; in every other state the click handler
        // is set to null.
        val action = (button as? MainButtonState.AddCard)?.action
        binding.ypayBottomBar.onMainButtonClick = action?.let {
            {
                // The state's action runs first, then startAddCard reads newCard, so the card
                // passed is the one current at the tap.
                action()
                startAddCard(viewModel.newCard)
            }
        }
    }

    override fun sideEffect(sideEffect: AddCardSideEffect) {
        with(binding.ypayCardInputView) {
            when (sideEffect) {
                AddCardSideEffect.GainFocusCvv -> gainFocusCvv()
                AddCardSideEffect.GainFocusNumber -> gainFocusNumber()
                AddCardSideEffect.GainFocusExpirationDate -> gainFocusExpirationDate()
                // A short snackbar with the generic add card error and the error icon, shown on
                // the screen's root view.
                AddCardSideEffect.ShowAddCardError -> showErrorSnackbar(
                    binding.root,
                    getString(CoreStrings.ypay_addcard_add_card_generic_error),
                    Snackbar.LENGTH_SHORT,
                    DesignR.drawable.ypay_ic_error,
                )
            }
        }
    }
}
