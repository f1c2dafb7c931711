/*
 * Gives tests one way to drive the payment. pay sets up the game activity and the bridge, and next
 * and open then build each started activity as the system would. settle lets the main looper and
 * background threads run between steps. find, click, texts and webView walk only the shown part of
 * the view tree, and answerChallenge posts the 3DS form over HTTP. All of it shares one lazily
 * started backend server, whose URL is written to a system property on every read.
 */
package standin.game

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.unity3d.player.UnityPlayer
import games.extras.yapaybridge.YaPayBridge
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.billing.PaymentBackendStandIn

/** Drives the screens under Robolectric as a user would, against one backend stand-in for the whole run. */
object Screens {

    /**
     * One server for the run: the library keeps its network layer, and the signed-in account, between tests.
     * Each read points the network layer at it again, as other tests clear the setting.
     */
    val backend: PaymentBackendStandIn
        get() = server.also { System.setProperty("ypay.backend.url", it.url) }

    /**
     * Started on the first read of backend and reused by every later caller of this object.
     */
    private val server by lazy { PaymentBackendStandIn().start() }

    /** Buys [product] from the game and signs in; gives the bridge's activity and the payment's. Events go to [bus]. */
    fun pay(product: String, bus: (String, Any) -> Unit): Pair<Activity, Activity> {
        // Read only for its effect: the server is up and the URL property is set before the
        // bridge's first request.
        backend
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnityPlayer.currentActivity = game
        YaPayBridge.initialize("racoons-market", 1, bus)
        YaPayBridge.pay(product, "payload")
        val main = next(game)
        // The bridge's activity starts the library's activity for a result, so its intent is taken
        // from the for-result queue, not the plain one that next reads.
        return main to open(shadowOf(main).nextStartedActivityForResult.intent).get()
    }

    /** Starts the library's activity for [intent], as the system would, and signs in if it asks. */
    fun open(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        // Settling first lets the screen decide whether it needs sign-in; signing in here lets
        // callers start from the payment sheet.
        settle()
        if (find(controller.get(), "Sign in to pay") != null) click(controller.get(), "Sign in to pay")
        return controller
    }

    /** Starts the activity that [from] asked for, as the system would. */
    fun next(from: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = checkNotNull(shadowOf(from).nextStartedActivity) { "${from.javaClass.name} started nothing" }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Lets the main looper and the background work (network, polling) run for a while. */
    fun settle(times: Int = 20) = repeat(times) {
        // Each round drains the main looper, then sleeps 100 ms so background threads can post
        // more work; the default 20 rounds wait about two seconds.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    /** Clicks the clickable view around the text shown, then lets the screens settle. */
    fun click(a: Activity, text: String) {
        var view: View = find(a, text) ?: error("no $text on ${a.javaClass.simpleName}")
        // The matched text view may not be clickable itself, so the click climbs to the nearest
        // clickable parent; with none, the cast fails above the top view.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    /** The shown text view with exactly [text]. */
    fun find(a: Activity, text: String): View? = find(a.window.decorView, text)

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The web view shown, if any. */
    fun webView(view: View): WebView? = when {
        !view.isShown -> null
        view is WebView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** Posts the 3DS page's form with the stand-in's code, as the bank's page would; gives the answer's status. */
    fun answerChallenge(url: String, headers: Map<String, String>): Int {
        val form = URL(url).openConnection() as HttpURLConnection
        form.requestMethod = "POST"
        form.doOutput = true
        headers.forEach { (name, value) -> form.setRequestProperty(name, value) }
        // The form-encoded code goes in the body; use closes the stream before the response code
        // is read.
        form.outputStream.use { it.write("code=12345".toByteArray()) }
        return form.responseCode
    }

    /** Every text shown, in screen order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are dropped, so the positions tests index count only shown, non-blank rows.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
