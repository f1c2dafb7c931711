/*
 * Pays with card-2 as the account's default card, which takes the payment through a 3DS challenge.
 * After Pay the sheet shows a web view on the backend's challenge page. The test checks that
 * page's URL and the cookie set for it, answers the challenge itself over HTTP, then waits while
 * the library polls until the payment is paid and the result reaches the game. The backend and the
 * payment session outlive the test, so both are reset around it.
 */
package games.extras.yapaybridge

import android.webkit.CookieManager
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
        // Back to card-1 and a fresh session, so later tests that share this backend pay with the
        // first card again.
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
        val webView = checkNotNull(Screens.webView(payment.window.decorView)) { "no 3DS web view" }
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("${backend.url}3ds/trx-"))
        val cookie = CookieManager.getInstance().getCookie(url)
        assertEquals("Session_id=oauth_prefix${TestAccount.TOKEN}", cookie)

        // The page's form, as the bank's page would post it.
        assertEquals(200, Screens.answerChallenge(url, mapOf("Cookie" to cookie)))

        // Forty rounds, about four seconds of sleeping, give the polling time to see the paid
        // status before the result screen is clicked.
        settle(40)
        click(payment, "Back to the shop")
        assertTrue(payment.isFinishing)
        shadowOf(main).receiveResult(payment.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        val (name, response) = events.single()
        assertEquals("PaymentComplete", name)
        assertEquals(PaymentStatus.Completed.value, (response as SuccessPaymentResponse).statusCode)
    }
}
