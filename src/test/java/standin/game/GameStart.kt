package standin.game

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.billing.PaymentBackendStandIn

/**
 * The start, not a test: the game's activity buys a product through the bridge, and the screen
 * that the payment library shows is printed. Run by
 * `mvn -B -o test -Dtest=GameStart -Dproduct=... -Dpayload=...`.
 */
@RunWith(RobolectricTestRunner::class)
class GameStart {

    @Test
    fun start() {
        PaymentBackendStandIn().start().use { backend ->
            System.setProperty("ypay.backend.url", backend.url)
            val intent = Intent(RuntimeEnvironment.getApplication(), GameActivity::class.java)
                .putExtra("product", System.getProperty("product", "coins_100"))
                .putExtra("payload", System.getProperty("payload", "payload"))
                .putExtra("metadata", System.getProperty("metadata", "racoons-market"))
            println("the game buys ${intent.getStringExtra("product")} (payload ${intent.getStringExtra("payload")})")
            val game = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
            val bridge = next(game)
            val payment = next(bridge)
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            println("screen of ${payment.javaClass.name}:")
            print(payment.window.decorView)
        }
    }

    /** Starts the activity that [from] asked for, as the system would. */
    private fun next(from: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "${from.javaClass.name} started nothing" }
        println("${from.javaClass.name} starts ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun print(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  [${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }
}
