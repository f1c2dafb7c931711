/*
 * Checks YPay's global state. Sessions are cached per PaymentSessionKey and can be removed either
 * by session or by key. YPay.locale round-trips and sets the language of the sign-in screen.
 * isSupported and libraryVersion are read as plain values. Every call uses Robolectric's
 * application context.
 */
package com.yandex.pay

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.game.Screens

@RunWith(RobolectricTestRunner::class)
class YPayTest {

    private val context = RuntimeEnvironment.getApplication()
    private val config = YPayConfig(MerchantData(MerchantId("merchant"), MerchantName("Shop"), null), YPayApiEnvironment.SANDBOX)

    @Test
    fun `a key keeps its session until the session or the key is removed`() {
        val key = PaymentSessionKey("sessions")
        val session = YPay.getYandexPaymentSession(context, config, key)
        // The same key returns the cached instance, while a different key gets a separate session.
        assertSame(session, YPay.getYandexPaymentSession(context, config, key))
        assertNotSame(session, YPay.getYandexPaymentSession(context, config, PaymentSessionKey("other")))

        // Removing by session object frees its key, so the next get with that key builds a new
        // session.
        YPay.removePaymentSession(context, session)
        val second = YPay.getYandexPaymentSession(context, config, key)
        assertNotSame(session, second)

        // Removing by key has the same effect on the session that replaced the first one.
        YPay.removePaymentSession(context, key)
        assertNotSame(second, YPay.getYandexPaymentSession(context, config, key))
    }

    @Test
    fun `the locale round-trips and the sign-in screen shows in its language, support and version answer`() {
        assertTrue(YPay.isSupported())
        assertEquals("2.0.0", YPay.libraryVersion)
        val paymentData = PaymentData.CartFlowData(PaymentCart(listOf(Product("coins", quantity = Quantity("1")))), PaymentType.InApp)
        val session = YPay.getYandexPaymentSession(context, config, PaymentSessionKey("locale"))
        // Each pair holds a locale and the sign-in label the payment screen must show in it.
        for ((locale, signIn) in listOf(Locale.RU to "Войти и оплатить", Locale.EN to "Sign in to pay")) {
            YPay.locale = locale
            assertEquals(locale, YPay.locale)
            val intent = session.sessionComponent.intentFactory.createIntent(context, paymentData)
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
            // One settle lets the screen's first render finish before its text is searched.
            Screens.settle(1)
            assertNotNull(Screens.find(screen, signIn))
        }
        // Restored because YPay.locale is global and shared with other tests.
        YPay.locale = Locale.SYSTEM
    }
}
