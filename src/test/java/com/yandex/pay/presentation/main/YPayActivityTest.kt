/*
 * Starts the payment activity from a session's intent and fakes connectivity changes by calling
 * every registered network callback on the shadow ConnectivityManager. The snackbarText lambda
 * advances the main looper by one second before each read, so posted UI work runs first. It
 * returns the snackbar's text only while the snackbar is shown. The test expects no snackbar at
 * first, the no-connection message after onLost, and none again after onAvailable.
 */
package com.yandex.pay.presentation.main

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.YPay
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class YPayActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private val config = YPayConfig(MerchantData(MerchantId("merchant"), MerchantName("Shop"), null), YPayApiEnvironment.SANDBOX)
    /**
     * Naming quantity skips the second parameter, which keeps its default.
     */
    private val paymentData = PaymentData.CartFlowData(PaymentCart(listOf(Product("coins", quantity = Quantity("1")))), PaymentType.InApp)

    @Test
    fun `losing the network shows the snackbar until it is back`() {
        val session = YPay.getYandexPaymentSession(context, config, PaymentSessionKey("network"))
        val intent = session.sessionComponent.intentFactory.createIntent(context, paymentData)
        val screen = Robolectric.buildActivity(YPayActivity::class.java, intent).setup().get()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // A shadow Network with id 1, passed as the same object for both the loss and the return.
        val network = ShadowNetwork.newInstance(1)
        // Idling first lets a pending show or dismiss run before the view is looked up. A missing
        // or hidden snackbar gives null.
        val snackbarText = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.isShown }?.text?.toString()
        }

        assertNull(snackbarText())
        // Every registered callback is called, so the test does not depend on which one the
        // activity registered.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        assertEquals("No internet connection", snackbarText())
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        assertNull(snackbarText())
    }
}
