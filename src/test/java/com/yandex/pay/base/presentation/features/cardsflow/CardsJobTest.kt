/*
 * Runs the card part of the payment sheet end to end through the Screens helpers. The test opens
 * the card list from the sheet, switches cards, adds a card through form validation and the 3DS
 * page, and then checks that the new card joins the list. cards holds the account's cards as they
 * were before the test, and reset removes any card added since, so the bound card does not carry
 * into other tests.
 */
package com.yandex.pay.base.presentation.features.cardsflow

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import java.time.Duration
import java.time.YearMonth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.game.Screens
import standin.game.Screens.click
import standin.game.Screens.find
import standin.game.Screens.settle
import standin.game.Screens.texts

/** The cards job from the payment sheet: the card list, choosing a card, adding one through its 3DS step. */
@RunWith(RobolectricTestRunner::class)
class CardsJobTest {

    /**
     * toList copies the cards, so later additions to the account do not change this snapshot.
     */
    private val cards = Screens.backend.account.cards.toList()

    @After
    fun reset() {
        // retainAll drops every card not in the snapshot, such as the Visa •• 1111 bound below.
        Screens.backend.account.cards.retainAll(cards)
    }

    @Test
    fun `the sheet's card is chosen from the list and a new card is bound through 3DS`() {
        // Only the payment activity is needed; the result callback ignores its arguments.
        val (_, payment) = Screens.pay("coins_100") { _, _ -> }
        // Tapping the sheet's current card opens the list with every card and the add button.
        click(payment, "Visa •• 4242")
        assertTrue(texts(payment.window.decorView).containsAll(listOf("Visa •• 4242", "Mastercard •• 4444", "Add card")))
        // Choosing a card closes the list, so only the chosen card is still shown.
        click(payment, "Mastercard •• 4444")
        assertNotNull(find(payment, "Mastercard •• 4444"))
        assertEquals(null, find(payment, "Visa •• 4242"))

        click(payment, "Mastercard •• 4444")
        click(payment, "Add card")
        // This number fails the checksum and brings up the number error; the next line enters a
        // valid one.
        type(payment, "ypay_pan_input_text", "4111 1111 1111 1112")
        assertNotNull(find(payment, "Check the card number"))
        type(payment, "ypay_pan_input_text", "4111 1111 1111 1111")
        type(payment, "ypay_cvn_input_text", "123")
        // A past expiry date shows its error and keeps the add button disabled.
        type(payment, "ypay_expiration_date_input_text", "01/20")
        assertNotNull(find(payment, "Check the expiry date"))
        val addButton = payment.findViewById<View>(payment.resources.getIdentifier("ypay_button", "id", payment.packageName))
        assertFalse(addButton.isEnabled)
        // The expiry is formatted as MM/yy from a month three years ahead; for example, month 3
        // with year % 100 = 5 gives "03/05".
        val expiry = YearMonth.now().plusYears(3)
        type(payment, "ypay_expiration_date_input_text", "%02d/%02d".format(expiry.monthValue, expiry.year % 100))
        assertTrue(addButton.isEnabled)
        click(payment, "Add card")

        // The 3DS step shows a web view. Its shadow keeps the last loaded URL and headers, and
        // answering the challenge with them is expected to return HTTP 200.
        val page = waitFor(payment) { Screens.webView(it.window.decorView) }
        val bank = shadowOf(page)
        assertEquals(200, Screens.answerChallenge(bank.lastLoadedUrl, bank.lastAdditionalHttpHeaders))

        // The new card is listed under the last four digits of 4111 1111 1111 1111.
        assertNotNull(waitFor(payment) { find(it, "The card is added") })
        assertNotNull(find(payment, "Visa •• 1111"))
        // Waits for the sheet to come back to its Pay button before opening the list again.
        waitFor(payment) { find(it, "Pay") }
        click(payment, "Mastercard •• 4444")
        // The list now holds both earlier cards and the new one, and choosing the first Visa again
        // makes it the shown card.
        assertTrue(texts(payment.window.decorView).containsAll(listOf("Visa •• 4242", "Mastercard •• 4444", "Visa •• 1111")))
        click(payment, "Visa •• 4242")
        assertNotNull(find(payment, "Visa •• 4242"))
    }

    /**
     * Looks up the view id by name at runtime, sets the text, and lets the screen settle so
     * validation has run before the next check.
     */
    private fun type(a: Activity, id: String, text: String) {
        a.findViewById<EditText>(a.resources.getIdentifier(id, "id", a.packageName)).setText(text)
        settle()
    }

    /**
     * Tries up to 30 times, advancing the main looper clock by one second and settling each time.
     * It returns the first non-null result, or fails with the visible texts once about 30
     * simulated seconds pass.
     */
    private fun <T : Any> waitFor(a: Activity, what: (Activity) -> T?): T {
        repeat(30) {
            what(a)?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            settle(5)
        }
        error("not shown: " + texts(a.window.decorView))
    }
}
