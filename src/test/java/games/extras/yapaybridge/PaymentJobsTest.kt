package games.extras.yapaybridge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.unity3d.player.UnityPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.billing.PaymentBackendStandIn

/** The payment jobs from the game's pay call to its bus, against the backend and sign-in stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    private val events = mutableListOf<Pair<String, Any>>()

    @After
    fun reset() {
        backend.pay = false
    }

    /** Starts the payment of coins_100 from the game and signs in; gives the game's bridge activity and the payment's. */
    private fun startPayment(): Pair<Activity, Activity> {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnityPlayer.currentActivity = game
        YaPayBridge.initialize("racoons-market", 1) { name, data -> events += name to data }
        YaPayBridge.pay("coins_100", "payload")
        val main = next(game)
        val request = shadowOf(main).nextStartedActivityForResult
        val payment = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent).setup().get()
        settle()
        if (find(payment.window.decorView, "Sign in to pay") != null) click(payment, "Sign in to pay")
        return main to payment
    }

    private fun next(from: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    /** Clicks the clickable view around the text shown, then lets the screens settle. */
    private fun click(a: Activity, text: String) {
        var view: View = find(a.window.decorView, text) ?: error("no $text on ${a.javaClass.simpleName}")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Hands the payment activity's result back to the bridge's activity, as the system would; gives the game's event. */
    private fun deliver(main: Activity, payment: Activity): Pair<String, Any> {
        assertTrue(payment.isFinishing)
        shadowOf(main).receiveResult(payment.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        return events.single()
    }

    @Test
    fun `a declined payment shows the error and reaches the game as PaymentFailed`() {
        val (main, payment) = startPayment()
        assertNotNull(find(payment.window.decorView, "RUB100"))
        assertNotNull(find(payment.window.decorView, "Visa •• 4242"))
        click(payment, "Pay")
        assertNotNull(find(payment.window.decorView, "Not enough money on the card"))
        payment.findViewById<View>(payment.resources.getIdentifier("ypay_close", "id", payment.packageName)).performClick()
        settle()
        val (name, response) = deliver(main, payment)
        assertEquals("PaymentFailed", name)
        response as FailurePaymentResponse
        assertEquals(PaymentStatus.Failed.value, response.statusCode)
        assertEquals("coins_100", response.metadata)
        assertTrue(response.errorMessage.isNotBlank())
    }

    @Test
    fun `a paid payment reaches the game as PaymentComplete with the order`() {
        backend.pay = true
        val (main, payment) = startPayment()
        click(payment, "Pay")
        click(payment, "Back to the shop")
        val (name, response) = deliver(main, payment)
        assertEquals("PaymentComplete", name)
        response as SuccessPaymentResponse
        assertTrue(response.orderId.startsWith("order-"))
        assertEquals(PaymentStatus.Completed.value, response.statusCode)
        assertEquals("coins_100", response.metadata)
    }

    companion object {
        // One server for the class: the library keeps its network layer, and the signed-in account, between tests.
        private val backend = PaymentBackendStandIn().start().also { System.setProperty("ypay.backend.url", it.url) }
    }
}
