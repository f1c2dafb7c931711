/*
 * Runs the add-card screen. It renders card-entry state from a view model into a card input view,
 * sends text edits, focus changes and taps back to that view model, and plays one-off side effects
 * such as moving focus or showing an error snackbar. Two view models come from the same card
 * binding component: one owned by the fragment, and one owned by the add_card_graph back stack
 * entry, which receives the new card when the add action runs. In landscape, keyboard state
 * combined with UI state swaps the root between two constraint sets, and one flag records which
 * set is applied. NFC scan results fill the number and date fields and are then passed to the view
 * model.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentAddcardBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.activity.insets.KeyboardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SigleAddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardInputOptionsState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState.LOCK_USER_ACTIONS
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.UserDetails
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardNumberTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.ExpirationDateTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.editorActionsByState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.highlightValidationErrors
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonAction
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonTitleRes
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.resolveValidationErrorLabel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.nfc.listenNfcResult
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.base.presentation.views.extentions.isLandscape
import com.yandex.pay.base.presentation.views.extentions.isPortrait
import com.yandex.pay.base.presentation.views.extentions.runLayoutChangesAnimation
import com.yandex.pay.base.presentation.views.extentions.setLocked
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.presentation.views.keyboard.Keyboard
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setLockedButAlwaysDisableIsClickable
import com.yandex.pay.core.mvi.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.strings.R as CoreStrings

/**
 * The layout id passed to BaseFragment is the one that binding binds to and that the landscape
 * code restores as the default constraint set.
 */
internal class AddCardFragment : BaseFragment<SigleAddCardState, AddCardSideEffect>(R.layout.ypay_fragment_addcard) {

    /**
     * Bound through the viewBinding delegate, so it is usable only while the fragment's view
     * exists.
     */
    private val binding by viewBinding(YpayFragmentAddcardBinding::bind)

    /**
     * The factory is built lazily on first access. The component comes through scopedComponent
     * keyed on the add_card_graph back stack entry and is created from the activity's
     * BaseActivityComponent when needed. The when picks create() or create(savedStateHandle)
     * depending on which kind of factory the component supplies.
     */
    override val viewModel: AddCardViewModel by viewModels(
        factoryProducer = {
            val component: CardBindingComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.add_card_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@AddCardFragment).component as BaseActivityComponent)
                    .cardBindingComponentFactory()
                    .create()
            }
            val viewModelFactory: IViewModelFactory<AddCardViewModel> = component.addCardViewModelFactory
            ViewModelSavedStateFactory(this@AddCardFragment, arguments) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
                }
            }
        }
    )

    // Scoped to the add card navigation graph back stack entry
    private val addCardGraphViewModel: AddCardViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.add_card_graph) },
        factoryProducer = {
            val component: CardBindingComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.add_card_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@AddCardFragment).component as BaseActivityComponent)
                    .cardBindingComponentFactory()
                    .create()
            }
            val viewModelFactory: IViewModelFactory<AddCardViewModelGraph> = component.addCardViewModelGraph
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.add_card_graph),
                arguments
            ) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * True while the landscape keyboard constraint set is applied. Both layout functions check it
     * first, so repeated emissions of the same keyboard state do not re-apply constraints or
     * re-run the animation.
     */
    private var inLandscapeKeyboardMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is checked only once, at creation, so keyboard-driven layout switching is
        // set up only for a fragment created in landscape.
        if (isLandscape(resources)) initKeyboardListening()
        // The fields are filled before the view model is told. Setting their text can fire the
        // text watchers added in initViews, and then onNfcResult gets the whole result.
        listenNfcResult { result ->
            binding.ypayCardInputView.cardNumberInput.setCardNumberIfNew(result.cardNumber)
            binding.ypayCardInputView.cardExpirationDateInput.setTextIfNew(result.date)
            viewModel.onNfcResult(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Shared parts (lock, user details, options, button) are drawn first, then the step-specific
     * input view setup. CardNumber shows the number unmasked and, in portrait only, focuses it.
     * CardDetails and CardBinding mask it. CardBinding does not refresh editor actions; it applies
     * the binding interaction state instead.
     */
    override fun render(sigleAddCardState: SigleAddCardState) {
        val addCardUiState = sigleAddCardState.addCardUiState
        renderFieldsLock(addCardUiState.step)
        renderUserDetails(addCardUiState.userDetails)
        renderOptionsState(addCardUiState.cardInputOptionsState)
        updateButton(addCardUiState)
        when (val step = addCardUiState.step) {
            is AddCardStep.CardNumber -> binding.ypayCardInputView.apply {
                updateCardNumberInput(addCardUiState.details)
                updateEditorActions(addCardUiState.editorActionsByState())
                updateCardNumberTextState(TextState.REGULAR)
                switchToCardNumber()
                if (isPortrait(resources)) gainFocusNumber()
            }

            is AddCardStep.CardDetails -> binding.ypayCardInputView.apply {
                updateCardNumberInput(addCardUiState.details)
                updateCardNumberTextState(TextState.MASKED)
                updateEditorActions(addCardUiState.editorActionsByState())
                switchToCardDetails()
            }

            is AddCardStep.CardBinding -> binding.ypayCardInputView.apply {
                updateCardNumberTextState(TextState.MASKED)
                updateCardNumberInput(addCardUiState.details)
                renderCardBinding(step.state)
                switchToCardDetails()
            }
        }

        // When there is no error, isInvisible keeps the label's layout space, so the fields do not
        // shift as errors come and go.
        binding.ypayCardInputErrorLabel.apply {
            val errorLabel = this@AddCardFragment.resolveValidationErrorLabel(
                addCardUiState.details
            )
            if (errorLabel != null) {
                text = errorLabel
                isVisible = true
            } else {
                isInvisible = true
            }
        }

        binding.ypayCardInputView.highlightValidationErrors(addCardUiState.details)

        // The NFC hint is hidden once it has been shown or when NFC is unavailable.
        if (addCardUiState.userDetails.isPopupNfcHintShowed ||
            !addCardUiState.cardInputOptionsState.nfcOptionEnabled
        ) {
            binding.ypayNfcPopupHint.disappear()
        } else {
            // This return ends render, which is harmless only because the hint block is the last
            // step.
            if (binding.ypayNfcPopupHint.isVisible) return
            // Launched on the view lifecycle scope, so the delayed appearance is cancelled if the
            // view is destroyed within the 500 ms.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500L)
                binding.ypayNfcPopupHint.appearWithAnim()
            }
        }
    }

    /**
     * Each focus effect maps to the matching focus call on the input view. The error effect shows
     * a short snackbar on the root view with the generic add-card error text and icon.
     */
    override fun sideEffect(sideEffect: AddCardSideEffect) {
        with(binding.ypayCardInputView) {
            when (sideEffect) {
                is AddCardSideEffect.GainFocusCvv -> gainFocusCvv()
                is AddCardSideEffect.GainFocusNumber -> gainFocusNumber()
                is AddCardSideEffect.GainFocusExpirationDate -> gainFocusExpirationDate()
                is AddCardSideEffect.ShowAddCardError -> this@AddCardFragment.showErrorSnackbar(
                    this@AddCardFragment.binding.root,
                    getString(CoreStrings.string.ypay_addcard_add_card_generic_error),
                    Snackbar.LENGTH_SHORT,
                    DesignR.drawable.ypay_ic_error
                )
            }
        }
    }

    /**
     * Called from onViewCreated, so listeners are attached once per view instance, and every
     * listener reports to the per-fragment view model.
     */
    private fun initViews() {
        with(binding.ypayCardInputView) {
            with(cardNumberInput.binding) {
                ypayPanInputText.addTextChangedListener(
                    CardNumberTextWatcher(
                        viewModel
                    )
                )

                // Only ACTION_DOWN is reported, so each tap notifies once. Returning false lets
                // the masked field still handle the touch normally.
                ypayPanInputTextMasked.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        viewModel.onCardNumberFocus()
                    }
                    false
                }
            }

            with(cardExpirationDateInput) {
                // setInputFilters is called before the watcher is attached.
                setInputFilters()
                binding.ypayExpirationDateInputText.addTextChangedListener(
                    ExpirationDateTextWatcher(viewModel)
                )

                // Only gaining focus is reported; losing focus is ignored.
                binding.ypayExpirationDateInputText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) viewModel.onExpirationDateFocus()
                }
            }

            with(cardCvvInput) {
                updateLengthFilter()

                // Reports the whole CVV text after every edit; the other two callbacks do nothing.
                binding.ypayCvnInputText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        viewModel.onCvvChanged(s.toString())
                    }
                })
                binding.ypayCvnInputText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) viewModel.onCvvFocus()
                }
            }
        }

        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
        // Makes accessibility services announce the back control as a button.
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)
        // The view model hears about a touch only when disappearWithAnim returns true for the NFC
        // hint.
        binding.root.setInterceptTouchListener {
            if (binding.ypayNfcPopupHint.disappearWithAnim()) viewModel.onFragmentTouch()
        }
    }

    private fun renderUserDetails(userDetails: UserDetails) {
        // In landscape the first-card announcement is left untouched.
        if (isLandscape(resources)) return
        binding.ypayCardInputFirstCardAnnouncement.isVisible = userDetails.isFirstCard
    }

    private fun renderFieldsLock(step: AddCardStep) {
        // Locking applies only during CardBinding with LOCK_USER_ACTIONS. For example, CardDetails
        // casts to null, null is not equal to LOCK_USER_ACTIONS, so everything is unlocked. The
        // state text view and the announcement use a variant that keeps them non-clickable either
        // way.
        val fieldsLocker = (step as? AddCardStep.CardBinding)?.state == LOCK_USER_ACTIONS
        binding.ypayCardInputView.setLocked(fieldsLocker)
        binding.ypayBackButton.setLocked(fieldsLocker)
        binding.ypayCardInputStateTextView.setLockedButAlwaysDisableIsClickable(fieldsLocker)
        binding.ypayCardInputFirstCardAnnouncement.setLockedButAlwaysDisableIsClickable(
            fieldsLocker
        )
    }

    /**
     * While user actions are locked, the keyboard is hidden and focus is cleared, so no field
     * stays editable behind the lock. Other interaction states change nothing here.
     */
    private fun renderCardBinding(state: InteractiveState) {
        when (state) {
            LOCK_USER_ACTIONS -> {
                Keyboard.hide(binding.root)
                binding.ypayCardInputView.clearFocus()
            }

            else -> Unit
        }
    }

    /**
     * The scan action's availability follows nfcOptionEnabled. On click, the scanner opens only
     * after the activity's insets controller has hidden the keyboard. The host activity must be an
     * InsetsOwner, or the cast throws.
     */
    private fun renderOptionsState(cardInputOptionsState: CardInputOptionsState) {
        binding.ypayCardInputView.updateScanAction(
            cardInputOptionsState.nfcOptionEnabled
        ) {
            viewLifecycleOwner.lifecycleScope.launch {
                (requireActivity() as InsetsOwner).insetsController
                    .executeWithHideKeyboard {
                        viewModel.onOpenNfcScanner()
                    }
            }
        }
    }

    /**
     * The bottom bar and the landscape button share one action. The landscape click does nothing
     * when that action is null.
     */
    private fun updateButton(addCardUiState: AddCardUiState) {
        val buttonState = addCardUiState.buttonState
        val action = buttonState.buttonActionPayment()

        binding.bottomBar.updateButton(
            buttonState.mainButtonState,
            getString(buttonState.mainButtonTitleRes),
            action
        )

        binding.ypayLandscapeButton.update(buttonState.mainButtonState)
        binding.ypayLandscapeButton.setOnClickListener { action?.invoke() }
    }

    /**
     * For AddCard with a non-null action, the returned lambda runs mainButtonAction and then hands
     * viewModel.newCard to the graph-scoped view model's startAddCard. Any other state returns
     * mainButtonAction unchanged, which may be null.
     */
    private fun MainButtonState.buttonActionPayment(): (() -> Unit)? = if (this is MainButtonState.AddCard && action != null) {
        {
            mainButtonAction?.invoke()
            addCardGraphViewModel.startAddCard(viewModel.newCard)
        }
    } else {
        mainButtonAction
    }

    // region landscape mode input settings
    private fun initKeyboardListening() {
        // Uses the fragment's lifecycleScope, since this starts in onCreate before a view
        // lifecycle exists. repeatOnLifecycle stops collecting when the fragment drops below
        // STARTED and restarts when it is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (requireActivity() as InsetsOwner).insetsController.keyboardState.combine(
                    viewModel.store.stateFlow,
                    ::KeyboardAndUiState
                ).collect {
                    // combine emits on a change to either flow, pairing it with the latest value
                    // of the other.
                    renderKeyboardState(it.keyboardState, it.uiState)
                }
            }
        }
    }

    private fun renderKeyboardState(
        state: KeyboardState,
        uiState: AddCardUiState
    ) {
        // Checked again at render time because orientation is read from current resources.
        if (isPortrait(resources)) return

        // A locked binding step wins over the keyboard state: the normal layout is restored even
        // if the keyboard still reports shown. Keyboard states other than Idle, KeyboardHide and
        // KeyboardShowed leave the layout unchanged.
        if ((uiState.step as? AddCardStep.CardBinding)?.state == LOCK_USER_ACTIONS) {
            applyLayoutChangesByKeyboardHiden()
        } else if (state is KeyboardState.Idle || state == KeyboardState.KeyboardHide) {
            applyLayoutChangesByKeyboardHiden()
        } else if (state is KeyboardState.KeyboardShowed) {
            applyLayoutChangesByKeyboardShowed()
        }
    }

    private fun applyLayoutChangesByKeyboardShowed() {
        if (inLandscapeKeyboardMode) return
        val set = ConstraintSet()
        // Only constraints are taken from the keyboard layout; views stay the ones already
        // inflated.
        set.clone(context, R.layout.ypay_fragment_addcard_landscape_keyboard)
        set.applyTo(binding.root)
        // Height is forced to WRAP_CONTENT after the constraints are applied, so the root sizes to
        // its new content.
        binding.root.layoutParams.height = WRAP_CONTENT

        // Animates the move from the current constraints to the keyboard ones.
        binding.root.runLayoutChangesAnimation()

        inLandscapeKeyboardMode = true
    }

    private fun applyLayoutChangesByKeyboardHiden() {
        if (!inLandscapeKeyboardMode) return
        val set = ConstraintSet()
        // Restores the default constraints from the fragment's own layout resource, undoing the
        // keyboard set.
        set.clone(context, R.layout.ypay_fragment_addcard)
        set.applyTo(binding.root)
        binding.root.layoutParams.height = WRAP_CONTENT
        binding.root.runLayoutChangesAnimation()
        // Changing layoutParams.height in place does not schedule a layout pass by itself, so one
        // is requested here.
        binding.root.requestLayout()

        inLandscapeKeyboardMode = false
    }
    // endregion

    private class KeyboardAndUiState(val keyboardState: KeyboardState, state: SigleAddCardState) {
        val uiState: AddCardUiState = state.addCardUiState
    }
}
