/*
 * Renders the shared payment screen from a state object and shows an error snackbar for each error
 * side effect. onViewCreated attaches the list adapter and binds clicks to four abstract handlers
 * that subclasses supply. Every render then updates the avatar, then the content list, then the
 * bottom bar, in that order. The content state either rebuilds the real item list or shows fixed
 * loading placeholders. The bottom bar's pay button state sets the button title and look, and also
 * decides whether the list is locked; isRecyclerLocked remembers the last lock so setLocked runs
 * only when the lock changes.
 */
package com.yandex.pay.base.presentation.features.payment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentPaymentBinding
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState.DISABLED
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState.ENABLED
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState.ERROR
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState.LOADING
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState.REQUIRE_BILLING_CONTACT
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract
import com.yandex.pay.base.presentation.features.payment.adapter.ListItemType
import com.yandex.pay.base.presentation.features.payment.adapter.ListItemType.CashBackItem.CashBackItemState
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapter
import com.yandex.pay.base.presentation.features.payment.adapter.SummaryItemType
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.buttons.MainButton
import com.yandex.pay.base.presentation.views.extentions.setLocked
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.utils.accessibilityFocus
import com.yandex.pay.base.utils.addIfNotNull
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.strings.R.string as CoreStrings

internal abstract class BasePaymentFragment<STATE : BasePaymentState> :
    BaseFragment<STATE, PaymentSideEffect>(R.layout.ypay_fragment_payment) {

    protected val binding: YpayFragmentPaymentBinding by viewBinding(YpayFragmentPaymentBinding::bind)

    /**
     * Subclasses supply these handlers. The click lambdas and method references set up below call
     * into them, so each must be ready by the time the view is created.
     */
    protected abstract val contentActionsHandler: IPaymentContentActionsHandler
    protected abstract val avatarActionsHandler: IAvatarActionsHandler
    protected abstract val bottomBarActionsHandler: IBottomBarActionsHandler
    protected abstract val paymentActionsHandler: IPaymentActionHandler

    /**
     * The adapter is a lazy field of the fragment, so it is created on first access in
     * onViewCreated. If the view is rebuilt, the same adapter instance is attached to the new
     * recycler.
     */
    private val contentAdapter: PaymentAdapter by lazyUnsafe { PaymentAdapter() }

    /**
     * Holds the last value passed to setLocked, not an enabled flag. It starts as false, as a new
     * recycler is unlocked, so a first render that needs a lock calls setLocked(true).
     */
    private var isRecyclerLocked: Boolean = false

    /**
     * Accessibility focus moves to the logo each time the fragment resumes, not only on first
     * show.
     */
    override fun onResume() {
        super.onResume()
        binding.ypayLogo.accessibilityFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Accessibility services see the logo as a plain View rather than an image.
            ypayLogo.setAccessibilityNodeClass(View::class.java)
            ypayRecycler.adapter = contentAdapter
            ypayAvatarHandler.setOnClickListener {
                avatarActionsHandler.selectUser()
            }
            // The avatar area is announced as a Button, and its click action gets a spoken label
            // asking the user to sign in again.
            ypayAvatarHandler.setAccessibilityNodeClassInfo {
                it.setClassName(Button::class.java.name)
                it.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        getString(CoreStrings.ypay_accessibility_user_account_relogin)
                    )
                )
            }
            // These method references read the handler properties once, at view creation, rather
            // than on each click.
            ypayBottomBar.onMainButtonClick = paymentActionsHandler::onCheckoutClick
            ypayBottomBar.onLicenseAgreementTextClick = bottomBarActionsHandler::openLicenseAgreement
        }
    }

    /**
     * Content is updated before the bottom bar. The bottom bar may lock the recycler that now
     * holds the new items.
     */
    override fun render(state: STATE) {
        super.render(state)
        updateAvatar(state)
        updateContentState(state.contentState)
        updateBottomBar(state.bottomBarState)
    }

    override fun sideEffect(sideEffect: PaymentSideEffect) {
        // Error is the only branch, so every side effect shows a snackbar built from its message
        // resource, duration and icon.
        when (sideEffect) {
            is PaymentSideEffect.Error -> {
                showErrorSnackbar(
                    binding.root,
                    getString(sideEffect.errorMessage),
                    sideEffect.duration,
                    sideEffect.icon
                )
            }
        }
    }

    /**
     * Действия, которые срабатывают при окончании загрузки контента только при
     * успешном получении. */
    protected abstract fun onContentLoadingComplete()

    protected abstract fun onOpenCartClick()

    private fun updateContentState(contentState: PaymentContentState) {
        when (contentState) {
            is PaymentContentState.Content -> {
                // Items are added in a fixed order: summary, card, plus points, contact. Summary
                // and card are always present, and the other two are optional, so the list holds
                // two to four items.
                contentAdapter.submitItems(
                    buildList {
                        insertSummary(this, contentState.summaryState)
                        insertUserCard(this, contentState)
                        insertPlusPoints(this, contentState)
                        insertContact(this, contentState)
                    }
                )
                // This runs after every render whose state is Content, so repeated Content states
                // call it again each time.
                onContentLoadingComplete()
            }
            is PaymentContentState.Loading -> {
                // Loading shows one summary placeholder and three list placeholders, whatever the
                // real content will be.
                contentAdapter.submitItems(
                    listOf(
                        AdapterContract.SummaryItem(SummaryItemType.LoadingSummaryItem),
                        AdapterContract.ListItem(ListItemType.LoadingItem),
                        AdapterContract.ListItem(ListItemType.LoadingItem),
                        AdapterContract.ListItem(ListItemType.LoadingItem)
                    )
                )
            }
        }
    }

    private fun updateBottomBar(checkoutButtonState: BottomBarState) {
        updateLockedStateByCheckout(checkoutButtonState)
        // ERROR, ENABLED and DISABLED share the normal title. Only LOADING and
        // REQUIRE_BILLING_CONTACT get their own text.
        binding.ypayBottomBar.mainButtonTitle =
            when (checkoutButtonState.payButtonState) {
                ERROR,
                ENABLED,
                DISABLED -> getString(CoreStrings.ypay_payment_button_title)
                LOADING -> getString(CoreStrings.ypay_payment_button_title_loading)
                REQUIRE_BILLING_CONTACT -> getString(CoreStrings.ypay_require_billing_contact_button_title)
            }

        // The legal text visibility comes straight from the state. The button look is derived with
        // the network flag by buttonState below.
        binding.ypayBottomBar.updateState(
            ButtonBottomBarWithAgreementView.State(
                showLegal = checkoutButtonState.isLegalVisible,
                buttonState = checkoutButtonState.buttonState(
                    hasConnections = checkoutButtonState.isNetworkAvailable
                )
            )
        )
    }

    private fun BottomBarState.buttonState(
        hasConnections: Boolean
    ): MainButton.State {
        // Network only matters for ENABLED. For example, ENABLED with isNetworkAvailable false
        // gives a DISABLED button, while LOADING stays LOADING even with no network.
        return when (payButtonState) {
            ERROR,
            DISABLED,
            REQUIRE_BILLING_CONTACT -> MainButton.State.DISABLED
            ENABLED -> {
                if (hasConnections) MainButton.State.ENABLED
                else MainButton.State.DISABLED
            }
            LOADING -> MainButton.State.LOADING
        }
    }

    private fun updateLockedStateByCheckout(
        checkoutButtonState: BottomBarState
    ) {
        // The list is locked while the payment is loading or in error, and unlocked in the other
        // three states.
        val lock = when (checkoutButtonState.payButtonState) {
            ENABLED,
            DISABLED,
            REQUIRE_BILLING_CONTACT -> false
            ERROR,
            LOADING -> true
        }

        // A second LOADING render after a first one skips setLocked, because isRecyclerLocked is
        // already true.
        if (isRecyclerLocked != lock) {
            binding.ypayRecycler.setLocked(lock)
            isRecyclerLocked = lock
        }

        // This runs on every bottom bar update, whether or not the lock changed.
        binding.ypayRecycler.isClickable = false
    }

    private fun updateAvatar(state: BasePaymentState) {
        // A null avatar falls back to the placeholder drawable from the design resources, using
        // the current theme.
        val avatar = state.userState.avatar
            ?: ResourcesCompat.getDrawable(
                resources,
                DesignR.drawable.ypay_ic_avatar_placeholder,
                requireContext().theme
            )

        binding.ypayAvatar.setImageDrawable(avatar)
        binding.ypayAvatar.setClipToOutline(true)
        // The description is set only for a non-empty name. A later state with no name keeps the
        // previous description.
        if (state.userState.name.isNullOrEmpty().not()) {
            binding.ypayAvatarHandler.contentDescription = getString(
                CoreStrings.ypay_accessibility_user_account_format, state.userState.name
            )
        }
    }

    private fun insertSummary(
        list: MutableList<AdapterContract>,
        state: SummaryState
    ) {
        list.add(
            AdapterContract.SummaryItem(
                SummaryItemType.SummaryItem(
                    merchantName = state.merchantName,
                    sum = state.orderSum,
                    currency = state.currencyCode,
                    enabled = state.isEnabled,
                    onCartClick = this::onOpenCartClick.takeIf {
                        state.isCartNotEmpty
                    }
                )
            )
        )
    }

    private fun insertUserCard(
        list: MutableList<AdapterContract>,
        state: PaymentContentState.Content
    ) {
        // Cards gives the user's card item, which opens the card choice. NoCards gives an add-card
        // item.
        list.add(
            AdapterContract.ListItem(
                when (val cardState = state.cardsState) {
                    is CardsState.Cards -> ListItemType.CardItem(
                        card = cardState.userCard,
                        onCardClick = { contentActionsHandler.onCardClick() }
                    )
                    is CardsState.NoCards -> ListItemType.AddCardItem(
                        onCardClick = { contentActionsHandler.onAddCardClick() }
                    )
                }
            )
        )
    }

    private fun insertPlusPoints(
        list: MutableList<AdapterContract>,
        state: PaymentContentState.Content
    ) {
        // NoPoints gives null, so addIfNotNull adds nothing. Both point states use the same button
        // handler.
        list.addIfNotNull(
            when (val points = state.plusPointsState) {
                is PlusPointsState.NoPoints -> null
                is PlusPointsState.PlusPointLimitReached -> AdapterContract.ListItem(
                    ListItemType.CashBackItem(
                        CashBackItemState.PlusPointLimitReached,
                        { contentActionsHandler.onPlusPointsButtonClick() }
                    )
                )
                is PlusPointsState.PlusPoints -> AdapterContract.ListItem(
                    ListItemType.CashBackItem(
                        CashBackItemState.PlusPoints(
                            points.points
                        ),
                        { contentActionsHandler.onPlusPointsButtonClick() }
                    )
                )
            }
        )
    }

    private fun insertContact(
        list: MutableList<AdapterContract>,
        state: PaymentContentState.Content
    ) {
        // Contact and Empty both open the billing contacts screen. NotNeeds gives null, so the
        // safe-call let adds nothing to the list.
        when (val contact = state.billingContactState) {
            is BillingContactState.Contact -> AdapterContract.ContactItem(
                contact = contact.contact,
                onContactClick = { contentActionsHandler.onOpenBillingContacts() }
            )
            BillingContactState.Empty -> AdapterContract.ContactHolder(
                onAddClick = { contentActionsHandler.onOpenBillingContacts() }
            )
            BillingContactState.NotNeeds -> null
        }?.let(list::add)
    }
}
