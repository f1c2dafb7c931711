/*
 * Checks that YPayLauncher starts the library's payment activity for a result and turns the intent
 * it gets back into a typed YPayResult for its callback. The test plays both sides. It builds the
 * requested activity from the recorded intent and sets that activity's result by hand. It then
 * delivers the result to the host with receiveResult.
 */
package com.yandex.pay

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YPayLauncherTest {

    private val config = YPayConfig(MerchantData(MerchantId("merchant"), MerchantName("Shop"), null), YPayApiEnvironment.SANDBOX)
    private val paymentData = PaymentData.CartFlowData(PaymentCart(listOf(Product("coins", quantity = Quantity("1")))), PaymentType.InApp)

    @Test
    fun `launch shows the library's screen and hands its result back typed`() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val results = mutableListOf<YPayResult>()
        // Registered while the host is only created. Every callback is appended to results, so the
        // final list equality also proves exactly one delivery.
        val launcher = YPayLauncher(host.get()) { results += it }
        host.start().resume()
        val session = YPay.getYandexPaymentSession(host.get(), config, PaymentSessionKey("launcher"))

        launcher.launch(YPayContractParams(session, paymentData))
        val request = shadowOf(host.get()).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<FragmentActivity>, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent must name this activity class, and after the looper idles the screen must
        // hold at least one fragment.
        assertEquals("com.yandex.pay.presentation.main.YPayActivity", screen.javaClass.name)
        assertTrue(screen.supportFragmentManager.fragments.isNotEmpty())

        val success = YPayResult.Success(OrderId("order-1"), Metadata("meta"))
        // The success goes back as result code 1 with the value under result_key, and the launcher
        // must decode that into an equal YPayResult.
        screen.setResult(1, Intent().putExtra("result_key", success))
        screen.finish()
        // Passing the original request intent lets Robolectric route the result to the launcher's
        // registration on the host.
        shadowOf(host.get()).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(listOf(success), results)
    }
}
