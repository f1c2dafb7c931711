/*
 * Follows the bridge alone, with no payment screen shown. pay makes the game's activity start
 * MainActivity, which at setup launches the library's payment activity for a result. That request
 * carries a cart holding only the product, the in-app type and the metadata given to initialize. A
 * canceled result then reaches the game as one PaymentFailed event carrying the product, and
 * MainActivity finishes. UnityPlayer.currentActivity is set first because the started intent is
 * read from that activity.
 */
package games.extras.yapaybridge

import android.app.Activity
import android.os.Looper
import com.unity3d.player.UnityPlayer
import com.yandex.pay.Metadata
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YaPayBridgeTest {

    @Test
    fun `pay starts MainActivity, which launches the payment of the product, and a cancel reaches the game`() {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnityPlayer.currentActivity = game
        val events = mutableListOf<Pair<String, Any>>()
        YaPayBridge.initialize("game-metadata", 1) { name, data -> events += name to data }

        YaPayBridge.pay("coins_100", "payload")
        // Runs whatever pay left on the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(game).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.yandex.pay.presentation.main.YPayActivity", request.intent.component?.className)
        val data = request.intent.getParcelableExtra<PaymentData.CartFlowData>("payment_data_extra_key")!!
        assertEquals("coins_100", data.cart.items.single().id)
        assertEquals(PaymentType.InApp, data.paymentType)
        assertEquals(Metadata("game-metadata"), data.metadata)

        // RESULT_CANCELED with no intent is what the system returns when the user leaves without
        // paying.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        val (name, response) = events.single()
        assertEquals("PaymentFailed", name)
        assertEquals(PaymentStatus.Canceled.value, (response as FailurePaymentResponse).statusCode)
        assertEquals("coins_100", response.metadata)
        assertTrue(main.isFinishing)
    }
}
