/*
 * Connects the add-card text fields to the view model. Each watcher ignores the before-change and
 * during-change callbacks and, after every edit, passes its field's full text to one view-model
 * method.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import android.text.Editable
import android.text.TextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel

/**
 * Hands the whole text to [onChanged] after each edit.
 */
internal abstract class AfterTextWatcher(private val onChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * Passes the whole current text, not just the edited span, so the receiver always sees the
     * field as it now stands.
     */
    override fun afterTextChanged(s: Editable?) = onChanged(s.toString())
}

/**
 * Card number field text goes to onCardNumberChanged and expiry field text to
 * onExpirationDateChanged, on every keystroke.
 */
internal class CardNumberTextWatcher(viewModel: BaseAddCardViewModel<*>) : AfterTextWatcher(viewModel::onCardNumberChanged)

internal class ExpirationDateTextWatcher(viewModel: BaseAddCardViewModel<*>) :
    AfterTextWatcher(viewModel::onExpirationDateChanged)
