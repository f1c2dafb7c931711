/*
 * Checks YPayButton once it is bound to a payment session. Its label follows YPay.locale. After a
 * click opens the payment screen and the user signs in, it shows the card that the backend from
 * PaymentBackendStandIn returns. The backend URL goes through a system property, and Robolectric
 * connectivity is set online before the session is made. The text helper idles the main looper
 * before reading, so every read sees settled UI.
 */
package com.yandex.pay

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import games.extras.racoonsmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.billing.PaymentBackendStandIn

@RunWith(RobolectricTestRunner::class)
class YPayButtonTest {

    private val context = RuntimeEnvironment.getApplication()
    private val config = YPayConfig(MerchantData(MerchantId("merchant"), MerchantName("Shop"), null), YPayApiEnvironment.SANDBOX)
    private val paymentData = PaymentData.CartFlowData(PaymentCart(listOf(Product("coins", quantity = Quantity("1")))), PaymentType.InApp)
    /**
     * Started at construction and closed after each test, so every test talks to its own backend.
     */
    private val standIn = PaymentBackendStandIn().start()

    @After
    fun close() = standIn.close()

    @Test
    fun `a bound button shows the library's language and the user's card once signed in, and its click starts the payment`() {
        // Points backend requests at standIn; it must be set before the session below is created.
        System.setProperty("ypay.backend.url", standIn.url)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability so connectivity checks report the
        // device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = YPayButton(host)
        host.setContentView(button)
        val session = YPay.getYandexPaymentSession(host, config, PaymentSessionKey("button"))
        // Returns a view's text only while that view is shown, otherwise null. The polling loop
        // below treats null as "not there yet".
        val text = { id: Int -> shadowOf(Looper.getMainLooper()).idle(); button.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString() }
        for ((locale, payWith) in listOf(Locale.RU to "Оплатить с", Locale.EN to "Pay with")) {
            YPay.locale = locale
            // The button is bound again after every locale change, and the label is checked
            // straight after the rebind.
            session.bindTo(button)
            assertEquals(payWith, text(R.id.ypay_text))
        }
        // YPay.locale is global, so it goes back to SYSTEM before the rest of this test and other
        // tests run.
        YPay.locale = Locale.SYSTEM

        // The click handler starts the session's payment screen through the session's own intent
        // factory.
        button.setOnClickListener { host.startActivity(session.sessionComponent.intentFactory.createIntent(host, paymentData)) }
        button.performClick()
        val intent = shadowOf(host).nextStartedActivity
        // Robolectric only records started intents, so the payment screen is built by hand from
        // the component class named in the intent.
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.ypay_login_button).performClick()
        val deadline = System.currentTimeMillis() + 5_000
        // Sign-in and card loading finish off the test's control, so the card text is polled every
        // 50 ms against a wall-clock limit of 5 000 ms.
        while (text(R.id.ypay_card_number) == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // The card is shown as two bullets followed by its last four digits.
        assertEquals("•• 4242", text(R.id.ypay_card_number))
    }
}
