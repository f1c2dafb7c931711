/*
 * Prints the start of a real purchase instead of asserting. GameActivity is started with product,
 * payload and metadata taken from system properties, with coins_100, payload and racoons-market as
 * defaults. Each activity the previous one starts is then built in turn, and the payment screen's
 * texts are printed before signing in and, if it asked, after. Reading Screens.backend first
 * starts the shared server and points the library at it before anything runs.
 */
package standin.game

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start, not a test: the game's activity buys a product through the bridge, and the screens
 * that the payment library shows (sign-in, then the payment sheet) are printed. Run by
 * `mvn -B -o test -Dtest=GameStart -Dproduct=... -Dpayload=...`.
 */
@RunWith(RobolectricTestRunner::class)
class GameStart {

    @Test
    fun start() {
        Screens.backend
        val intent = Intent(RuntimeEnvironment.getApplication(), GameActivity::class.java)
            .putExtra("product", System.getProperty("product", "coins_100"))
            .putExtra("payload", System.getProperty("payload", "payload"))
            .putExtra("metadata", System.getProperty("metadata", "racoons-market"))
        println("the game buys ${intent.getStringExtra("product")} (payload ${intent.getStringExtra("payload")})")
        val game = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
        val bridge = next(game)
        val payment = next(bridge)
        // Thirty rounds, about three seconds, give the payment activity's network calls time to
        // answer before its screen is read.
        Screens.settle(30)
        println("screen of ${payment.javaClass.name}:")
        Screens.texts(payment.window.decorView).forEach { println("  $it") }
        // A screen without the sign-in button ends the run after the first print.
        if (Screens.find(payment, "Sign in to pay") == null) return
        println("the user signs in")
        Screens.click(payment, "Sign in to pay")
        println("screen of ${payment.javaClass.name}:")
        Screens.texts(payment.window.decorView).forEach { println("  $it") }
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
}
