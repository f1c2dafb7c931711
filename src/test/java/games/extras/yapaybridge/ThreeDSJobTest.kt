package games.extras.yapaybridge

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import com.yandex.pay.YPay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.billing.TestAccount
import standin.game.Screens
import standin.game.Screens.click
import standin.game.Screens.settle

/** A payment with a 3DS card: the bank's page in the web view with the session cookie, then polling to the result. */
@RunWith(RobolectricTestRunner::class)
class ThreeDSJobTest {

    private val backend get() = Screens.backend

    /** The session keeps the account's settings (the default card) it read at sign-in: a new one reads them again. */
    @Before
    fun newSession() = YPay.removePaymentSession(RuntimeEnvironment.getApplication())

    @After
    fun reset() {
        backend.pay = false
        backend.account.defaultCardId = "card-1"
        newSession()
    }

    @Test
    fun `the challenge page opens with the session cookie and the paid payment reaches the game`() {
        backend.pay = true
        backend.account.defaultCardId = "card-2"
        val events = mutableListOf<Pair<String, Any>>()
        val (main, payment) = Screens.pay("coins_100") { name, data -> events += name to data }
        click(payment, "Pay")
        settle()
        val webView = checkNotNull(webView(payment.window.decorView)) { "no 3DS web view" }
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("${backend.url}3ds/trx-"))
        val cookie = CookieManager.getInstance().getCookie(url)
        assertEquals("Session_id=oauth_prefix${TestAccount.TOKEN}", cookie)

        // The page's form, as the bank's page would post it.
        val form = URL(url).openConnection() as HttpURLConnection
        form.requestMethod = "POST"
        form.doOutput = true
        form.setRequestProperty("Cookie", cookie)
        form.outputStream.use { it.write("code=12345".toByteArray()) }
        assertEquals(200, form.responseCode)

        settle(40)
        click(payment, "Back to the shop")
        assertTrue(payment.isFinishing)
        shadowOf(main).receiveResult(payment.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        val (name, response) = events.single()
        assertEquals("PaymentComplete", name)
        assertEquals(PaymentStatus.Completed.value, (response as SuccessPaymentResponse).statusCode)
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
