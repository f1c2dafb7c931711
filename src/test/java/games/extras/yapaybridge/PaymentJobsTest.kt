/*
 * Runs three payment outcomes end to end. Screens.pay starts the bridge's activity and the
 * library's payment activity, signed in against the shared backend. The test works the payment
 * sheet through its shown texts, and deliver hands the finished activity's result back so the
 * bridge posts one event to the game's bus. Whether Pay is charged or declined depends only on
 * backend.pay, which is false unless a test sets it and is put back after each test, so the
 * declined and canceled cases rely on that default. JUnit makes a new instance per test, so events
 * holds only the current test's event.
 */
package games.extras.yapaybridge

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The payment jobs from the game's pay call to its bus, against the backend and sign-in stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    private val events = mutableListOf<Pair<String, Any>>()

    @After
    fun reset() {
        // The backend outlives each test, so a true left here would make the next test's Pay
        // succeed.
        backend.pay = false
    }

    private fun startPayment() = Screens.pay("coins_100") { name, data -> events += name to data }

    /** Hands the payment activity's result back to the bridge's activity, as the system would; gives the game's event. */
    private fun deliver(main: Activity, payment: Activity): Pair<String, Any> {
        // The payment activity must have finished with its result set before the system would hand
        // anything back.
        assertTrue(payment.isFinishing)
        // Passing the payment's own intent lets Robolectric match it to the request the bridge's
        // activity made for a result, so that activity's result handling runs and posts the event.
        shadowOf(main).receiveResult(payment.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        return events.single()
    }

    @Test
    fun `a declined payment shows the error and reaches the game as PaymentFailed`() {
        val (main, payment) = startPayment()
        assertNotNull(find(payment, "RUB100"))
        assertNotNull(find(payment, "Visa •• 4242"))
        click(payment, "Pay")
        val rows = texts(payment.window.decorView)
        assertEquals(listOf("Not enough money on the card", "Error code"), rows.take(2))
        // The third row is the error code itself, checked only as non-blank; the fourth is the
        // retry button.
        assertTrue(rows[2].isNotBlank() && rows[3] == "Try again")
        click(payment, "Try again")
        // With pay still false, the retried payment is declined again.
        click(payment, "Pay")
        assertNotNull(find(payment, "Not enough money on the card"))
        // The close control is found by its resource id name, since it shows no text for find to
        // match.
        payment.findViewById<View>(payment.resources.getIdentifier("ypay_close", "id", payment.packageName)).performClick()
        settle()
        val (name, response) = deliver(main, payment)
        assertEquals("PaymentFailed", name)
        response as FailurePaymentResponse
        assertEquals(PaymentStatus.Failed.value, response.statusCode)
        assertEquals("coins_100", response.metadata)
        // The library's failure text describes the declined transaction (the reason is a resource the screen shows).
        assertTrue(response.errorMessage, response.errorMessage.contains("failed transaction status"))
    }

    @Test
    fun `a paid payment reaches the game as PaymentComplete with the order`() {
        backend.pay = true
        val (main, payment) = startPayment()
        click(payment, "Pay")
        assertEquals(
            listOf("The payment went through", "Paid RUB100", "Sample Merchant", "coins_100", "RUB100", "Total", "RUB100"),
            texts(payment.window.decorView).take(7),
        )
        assertNotNull(find(payment, "Visa •• 4242"))
        click(payment, "Back to the shop")
        val (name, response) = deliver(main, payment)
        assertEquals("PaymentComplete", name)
        response as SuccessPaymentResponse
        assertTrue(response.orderId.startsWith("order-"))
        assertEquals(PaymentStatus.Completed.value, response.statusCode)
        assertEquals("coins_100", response.metadata)
    }

    @Test
    fun `closing the sheet reaches the game as PaymentFailed, canceled`() {
        val (main, payment) = startPayment()
        assertNotNull(find(payment, "Pay"))
        (payment as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
        val (name, response) = deliver(main, payment)
        assertEquals("PaymentFailed", name)
        response as FailurePaymentResponse
        assertEquals(PaymentStatus.Canceled.value, response.statusCode)
        assertEquals("coins_100", response.metadata)
    }

    private val backend get() = Screens.backend
}
