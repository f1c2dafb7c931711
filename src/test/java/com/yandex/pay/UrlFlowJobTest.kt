/*
 * Drives the URL payment flow under Robolectric. A plain host activity registers YPayLauncher,
 * launches it with an order URL from Screens.backend, and records every YPayResult in results. The
 * launch helper pumps the looper until either a result arrives or a payment activity is requested.
 * The success test then opens that activity, pays, and hands its result back to the host by hand.
 * Screens.backend.pay is shared state that a test turns on and reset turns off after every test.
 */
package com.yandex.pay

import androidx.activity.ComponentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.game.Screens
import standin.game.Screens.click
import standin.game.Screens.find
import standin.game.Screens.settle

/** The URL flow launched from a merchant's activity through YPayLauncher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UrlFlowJobTest {

    /**
     * The launcher callback appends here and the assertions read it; JUnit builds a new instance
     * per test, so the list starts empty each time.
     */
    private val results = mutableListOf<YPayResult>()
    private val config = YPayConfig(MerchantData(MerchantId("url-shop"), MerchantName("Shop"), null), YPayApiEnvironment.SANDBOX)

    @After
    fun reset() {
        // Screens.backend outlives a single test, so pay is switched back off to stop a paid
        // setting leaking into the next test.
        Screens.backend.pay = false
    }

    /** Launches a payment of [url] from an ordinary activity; gives the host once the launcher has settled. */
    private fun launch(url: String): ComponentActivity {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).create()
        // Created while the host is only in the created state, before start() and resume() run.
        val launcher = YPayLauncher(host.get()) { results += it }
        host.start().resume()
        val session = YPay.getYandexPaymentSession(host.get(), config, PaymentSessionKey("url-flow"))
        launcher.launch(YPayContractParams(session, PaymentData.PaymentUrlFlowData(url)))
        // Settles at most 100 times and stops early once a result is recorded or an
        // activity-for-result is pending. The foreign-URL case ends on a result, the paid case on
        // a requested payment screen.
        repeat(100) { if (results.isEmpty() && shadowOf(host.get()).peekNextStartedActivityForResult() == null) settle(1) }
        return host.get()
    }

    @Test
    fun `a paid order read by its URL comes back as Success with the order`() {
        Screens.backend.pay = true
        val url = Screens.backend.merchantOrder("url-shop", mapOf("coins_100" to 2))
        val host = launch(url)
        // Reading the pending request also keeps its intent, which receiveResult needs later to
        // route the reply to the launcher.
        val request = shadowOf(host).nextStartedActivityForResult
        val payment = Screens.open(request.intent).get()
        // The order holds two coins_100 items, and the payment screen must show them as RUB200.
        assertNotNull(find(payment, "RUB200"))
        click(payment, "Pay")
        // Payment finishes asynchronously, so the screen is settled up to 50 times until the
        // return button appears.
        repeat(50) { if (find(payment, "Back to the shop") == null) settle(1) }
        click(payment, "Back to the shop")
        assertTrue(payment.isFinishing)
        shadowOf(host).receiveResult(request.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        // The expected order id is the last path segment of the order URL, and the metadata is
        // null.
        assertEquals(listOf(YPayResult.Success(OrderId(url.substringAfterLast("/")), null)), results)
    }

    @Test
    fun `a foreign merchant's URL is refused without opening the payment`() {
        val host = launch(Screens.backend.merchantOrder("another-shop", mapOf("coins_100" to 1)))
        // No payment activity is requested at all; the launcher reports a Failure carrying the
        // ownership message instead.
        assertNull(shadowOf(host).nextStartedActivityForResult)
        assertEquals(listOf(YPayResult.Failure("Payment data does not belong to the merchant", null)), results)
    }
}
