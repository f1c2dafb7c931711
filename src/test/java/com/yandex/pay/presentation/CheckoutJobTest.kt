/*
 * Runs a full checkout from the host's side under Robolectric. A launcher on a host activity
 * starts the payment screen for a Checkout cart. The test checks the URL that the screen's web
 * view loaded, then plays the page's success message through the web view's JavaScript interface.
 * The result the screen set is handed back to the host by hand, and the launcher's callback must
 * then hold a single Success with the page's order id. The steps keep a fixed order: the launcher
 * is made before the host resumes, and the screen is destroyed before its result is delivered.
 */
package com.yandex.pay.presentation

import android.net.Uri
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.YPay
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayLauncher
import com.yandex.pay.YPayResult
import games.extras.racoonsmarket.R
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.game.Screens
import standin.game.Screens.settle

/** The web checkout job from the library's public launch path. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    @Test
    fun `a Checkout cart loads the checkout page with the converted sheet, and the page's message ends the payment`() {
        // Only the read matters: the value is discarded, so whatever the read sets up happens
        // before anything is launched.
        Screens.backend
        val host = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val results = mutableListOf<YPayResult>()
        val launcher = YPayLauncher(host.get()) { results += it }
        host.start().resume()
        val config = YPayConfig(MerchantData(MerchantId("merchant"), MerchantName("Shop"), null), YPayApiEnvironment.SANDBOX)
        val session = YPay.getYandexPaymentSession(host.get(), config, PaymentSessionKey("checkout"))
        val cart = PaymentCart(listOf(Product("coins", "200", Quantity("2"))))
        launcher.launch(YPayContractParams(session, PaymentData.CartFlowData(cart, PaymentType.Checkout)))
        // Robolectric records started activities instead of running them, so the intent is taken
        // from the host's shadow and opened through Screens.open.
        val request = shadowOf(host.get()).nextStartedActivityForResult
        val controller = Screens.open(request.intent)
        val screen = controller.get()

        val web = screen.findViewById<WebView>(R.id.checkout_web_view)
        assertTrue(web.isShown)
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        // Clearing the query leaves scheme, host and path, so the endpoint is compared apart from
        // its sheet parameter.
        assertEquals("https://sandbox.pay.example/web/checkout", url.buildUpon().clearQuery().toString())
        // Both sides are parsed to JSON elements, so key order and whitespace don't matter.
        // Product coins with price 200 and quantity 2 must appear as total 200 and count 2, next
        // to version 3, RUB and EN, which the config does not give.
        assertEquals(
            Json.parseToJsonElement("""{"version":3,"merchantId":"merchant","currencyCode":"RUB",
                "cart":{"items":[{"id":"coins","quantity":{"count":"2"},"total":"200"}]},"locale":"EN"}"""),
            Json.parseToJsonElement(url.getQueryParameter("sheet")!!),
        )

        val bridge = shadowOf(web).getJavascriptInterface("YPayCheckout")
        // isAccessible lets reflection call postMessage even when the bridge class is not public.
        // The JSON string is what the page would post.
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"type":"success","orderId":"order-7"}""")
        settle()
        assertTrue(screen.isFinishing)
        // Destroyed as the system would after finish, so its network observer stops for the next tests.
        controller.pause().stop().destroy()
        // The screen's result code and intent are passed to the host by hand, and the host
        // delivers them to the launcher's callback.
        shadowOf(host.get()).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Success carries the order id from the posted message and a null second value.
        assertEquals(listOf(YPayResult.Success(OrderId("order-7"), null)), results)
    }
}
