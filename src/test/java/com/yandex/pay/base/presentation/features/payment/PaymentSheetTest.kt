/*
 * Renders the shared payment-sheet UI through a minimal fragment and view model, so the base
 * fragment's rows and pay button can be checked against hand-made states. The test view model
 * pushes whole states through an MVI intent. The fragment acts as every action handler and records
 * each click as a short word. Steps are: show a loading state, swap in content states with `show`,
 * drain with `idle()`, then lay out the recycler and read each row's texts.
 */
package com.yandex.pay.base.presentation.features.payment

import android.view.View
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.presentation.features.TestActivityComponent
import com.yandex.pay.base.presentation.features.TestRouter
import com.yandex.pay.base.presentation.features.TestStoreConfig
import com.yandex.pay.base.presentation.features.idle
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.base.presentation.features.showScreen
import com.yandex.pay.base.presentation.features.texts
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId
import games.extras.racoonsmarket.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {

    /**
     * The smallest state the base payment fragment accepts: user, content and bottom bar.
     */
    internal data class SheetState(
        override val userState: UserState,
        override val contentState: PaymentContentState,
        override val bottomBarState: BottomBarState,
    ) : BasePaymentState

    /**
     * A view model with no logic, whose state changes only when `show` is called.
     */
    internal class SheetViewModel(initial: SheetState) :
        BaseViewModel<SheetState, PaymentSideEffect>(initial, TestStoreConfig, TestRouter()) {
        /**
         * Replaces the whole state in one reducer step; the screen sees it after the next
         * `idle()`.
         */
        fun show(state: SheetState) = intent { reducer { state } }
    }

    /**
     * Implements every handler interface on the fragment itself, so each click the base fragment
     * routes ends up in `calls`.
     */
    internal class SheetFragment : BasePaymentFragment<SheetState>(), IPaymentContentActionsHandler,
        IAvatarActionsHandler, IBottomBarActionsHandler, IPaymentActionHandler {
        /**
         * Must be set before the fragment is shown, because `viewModel` reads it and a lateinit
         * read before assignment throws.
         */
        lateinit var model: SheetViewModel
        val calls = mutableListOf<String>()
        override val viewModel get() = model
        override val contentActionsHandler get() = this
        override val avatarActionsHandler get() = this
        override val bottomBarActionsHandler get() = this
        override val paymentActionsHandler get() = this
        override fun onContentLoadingComplete() = Unit
        override fun onOpenCartClick() { calls += "cart" }
        override fun onCardClick() { calls += "card" }
        override fun onAddCardClick() { calls += "add card" }
        override fun onPlusPointsButtonClick() { calls += "points" }
        /**
         * Records nothing, so the expected call list shows that this handler is not hit by the
         * clicks below.
         */
        override fun onOpenCartButtonClick() = Unit
        override fun onOpenBillingContacts() { calls += "contacts" }
        override fun selectUser() { calls += "user" }
        override fun openLicenseAgreement() { calls += "licence" }
        override fun onCheckoutClick() { calls += "pay" }
    }

    /**
     * The bar starts in LOADING, and `content` overrides only the pay button and the legal flag.
     */
    private val bar = BottomBarState(isBackVisible = false, isEditVisible = true, payButtonState = PayButtonState.LOADING)
    private val loading = SheetState(UserState("Ann", null), PaymentContentState.Loading, bar)
    private val summary = SummaryState("Racoons Market", "300", CurrencyCode.USD, isEnabled = true, isCartNotEmpty = true)
    private val card = UserCard(CardId("card-1"), CardNetwork.VISA, "Bank", "4242")
    private val ann = Contact(ContactId("c-1"), firstName = "Ann", email = "ann@example.org")

    /**
     * Builds a loaded content state with a card, 15 points, a valid contact and an enabled pay
     * button; each parameter swaps one part.
     */
    private fun content(
        cards: CardsState = CardsState.Cards(card),
        points: PlusPointsState = PlusPointsState.PlusPoints("15"),
        contact: BillingContactState = BillingContactState.Contact(BillingContact(ann, ValidationStatus(emptySet()))),
        button: PayButtonState = PayButtonState.ENABLED,
    ) = loading.copy(
        contentState = PaymentContentState.Content(summary, cards, points, contact),
        bottomBarState = bar.copy(payButtonState = button, isLegalVisible = true),
    )

    @Test
    fun sheetShowsSummaryCardPointsAndContactAndRoutesTheirClicks() {
        val model = SheetViewModel(loading)
        val fragment = SheetFragment().also { it.model = model }
        val host = showScreen(TestActivityComponent(), fragment)
        val list = host.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ypay_recycler)
        // Lays out the recycler before reading, because rows are only bound during layout; it
        // returns the texts of each visible row.
        fun rows(): List<List<String>> {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 3000)
            return (0 until list.childCount).map { list.getChildAt(it).texts() }
        }
        fun button() = host.findViewById<View>(R.id.ypay_button).texts().single()

        // The loading state already shows four rows.
        assertEquals(4, rows().size)
        // The LOADING button state shows "Paying…" as its only text.
        assertEquals("Paying…", button())

        model.show(content())
        idle()
        assertEquals(
            listOf(listOf("Racoons Market", "$300"), listOf("Visa •• 4242"), listOf("15 points back"), listOf("Ann", "ann@example.org")),
            rows()
        )
        assertEquals("Pay", button())
        (0 until 4).forEach { list.getChildAt(it).performClick() }
        host.findViewById<View>(R.id.ypay_button).performClick()
        assertEquals(listOf("cart", "card", "points", "contacts", "pay"), fragment.calls)

        model.show(
            content(
                cards = CardsState.NoCards,
                points = PlusPointsState.NoPoints,
                contact = BillingContactState.Contact(BillingContact(ann, ValidationStatus(setOf(Field.PHONE)))),
                button = PayButtonState.REQUIRE_BILLING_CONTACT,
            )
        )
        idle()
        assertEquals(
            listOf(listOf("Racoons Market", "$300"), listOf("Add card"), listOf("Ann", "Fill in the fields the shop asks for")),
            rows()
        )
        // REQUIRE_BILLING_CONTACT changes the pay button text to ask for a receipt contact.
        assertEquals("Add a contact for the receipt", button())

        model.show(content(contact = BillingContactState.NotNeeds, points = PlusPointsState.PlusPointLimitReached))
        idle()
        // NotNeeds removes the contact row, so with points back only summary, card and points
        // remain.
        assertEquals(3, rows().size)
        // The third row is the points row in its limit-reached form.
        assertEquals(listOf("This month's points limit is reached"), rows()[2])
    }
}
