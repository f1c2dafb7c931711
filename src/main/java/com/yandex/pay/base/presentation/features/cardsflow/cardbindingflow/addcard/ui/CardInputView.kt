/*
 * The card input block: the number field, shown in full or masked to its last digits, and below it
 * the expiry date and CVV fields that appear on the details step, plus the NFC icon. The screen
 * pushes CardDetails in through updateCardNumberInput, which writes each field only when its text
 * differs. Steps, focus and the keyboard action are driven through the other methods.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.pay.base.databinding.YpayViewCardNumberInputBinding
import com.yandex.pay.base.databinding.YpayViewCvnInputBinding
import com.yandex.pay.base.databinding.YpayViewExpirationDateInputBinding
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.base.presentation.views.extentions.isDarkMode

/**
 * The card number, then on its own step the expiry date and the CVV, with the NFC scan action.
 */
internal class CardInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Inflating with this as the parent adds the layout's views to this layout.
     */
    private val binding = YpayViewCardInputBinding.inflate(LayoutInflater.from(context), this)

    val cardNumberInput: CardNumberInputView = binding.ypayCardNumberInput
    val cardExpirationDateInput: ExpirationDateInputView = binding.ypayCardExpirationDateInput
    val cardCvvInput: CvvInputView = binding.ypayCardCvvInput

    init {
        orientation = VERTICAL
    }

    fun updateCardNumberInput(details: CardDetails) {
        cardNumberInput.setCardNumberIfNew(details.formattedNumber)
        // The masked text is MASK followed by the last MASKED_DIGITS digits; for example,
        // "1234567890123456" shows "3456" after MASK. A shorter number shows whatever digits it
        // has.
        cardNumberInput.binding.ypayPanInputTextMasked.text = MASK + details.number.takeLast(MASKED_DIGITS)
        // Without a network image, 0 clears the end drawable. With one, the dark or light variant
        // follows the night mode.
        val image = details.networkImage?.let { if (resources.isDarkMode()) it.dark else it.light } ?: 0
        cardNumberInput.binding.ypayPanInputText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, image, 0)
        cardExpirationDateInput.setTextIfNew(details.expirationDate)
        // The filter is rebuilt only when the network's CVV length changes.
        if (cardCvvInput.cvvLength != details.cvvLength) {
            cardCvvInput.cvvLength = details.cvvLength
            cardCvvInput.updateLengthFilter()
        }
    }

    /**
     * The keyboard action of the CVV, the last field.
     */
    fun updateEditorActions(imeAction: Int) {
        // Takes EditorInfo action constants, such as those from editorActionsByState.
        cardCvvInput.binding.ypayCvnInputText.imeOptions = imeAction
    }

    fun updateCardNumberTextState(state: TextState) {
        // The full field becomes invisible rather than gone, so it keeps its space while the
        // masked one shows.
        cardNumberInput.binding.ypayPanInputText.isInvisible = state == TextState.MASKED
        cardNumberInput.binding.ypayPanInputTextMasked.isVisible = state == TextState.MASKED
    }

    fun switchToCardNumber() {
        // Hides ypayCardBindingLayout for the number step.
        binding.ypayCardBindingLayout.isVisible = false
    }

    fun switchToCardDetails() {
        binding.ypayCardBindingLayout.isVisible = true
    }

    fun gainFocusNumber() = cardNumberInput.binding.ypayPanInputText.focus()

    fun gainFocusExpirationDate() = cardExpirationDateInput.binding.ypayExpirationDateInputText.focus()

    fun gainFocusCvv() = cardCvvInput.binding.ypayCvnInputText.focus()

    fun updateScanAction(enabled: Boolean, onScan: () -> Unit) {
        binding.ypayNfcIcon.isVisible = enabled
        // The click listener is set even when the icon is hidden.
        binding.ypayNfcIcon.setOnClickListener { onScan() }
    }

    private fun EditText.focus() {
        requestFocus()
        // Asks for the keyboard with no flags; when there is no InputMethodManager, this step is
        // skipped.
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, 0)
    }

    private companion object {
        const val MASKED_DIGITS = 4
        const val MASK = "\u2022\u2022 "
    }
}

internal class CardNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = YpayViewCardNumberInputBinding.inflate(LayoutInflater.from(context), this)

    fun setCardNumberIfNew(number: String) = binding.ypayPanInputText.setTextIfNew(number)
}

internal class ExpirationDateInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = YpayViewExpirationDateInputBinding.inflate(LayoutInflater.from(context), this)

    fun setTextIfNew(date: String) = binding.ypayExpirationDateInputText.setTextIfNew(date)

    /**
     * At most "MM/YY".
     */
    fun setInputFilters() {
        // Caps typed input at DATE_LENGTH, 5 characters.
        binding.ypayExpirationDateInputText.filters = arrayOf(InputFilter.LengthFilter(DATE_LENGTH))
    }

    private companion object {
        const val DATE_LENGTH = 5
    }
}

internal class CvvInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = YpayViewCvnInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The CVV length of the card's network.
     */
    var cvvLength: Int = DEFAULT_CVV_LENGTH

    /**
     * Replaces any other filters on the field with this one length cap.
     */
    fun updateLengthFilter() {
        binding.ypayCvnInputText.filters = arrayOf(InputFilter.LengthFilter(cvvLength))
    }

    private companion object {
        const val DEFAULT_CVV_LENGTH = 3
    }
}

/**
 * Sets the text only when it differs, the cursor after it, so that a watcher sees no echo.
 */
private fun EditText.setTextIfNew(text: String) {
    // Equal text returns early and keeps the cursor where it is.
    if (this.text.toString() == text) return
    setText(text)
    // setText leaves the cursor at the start, so it is moved to the end for typing to continue
    // after the new text.
    setSelection(text.length)
}
