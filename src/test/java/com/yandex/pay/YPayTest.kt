package com.yandex.pay

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YPayTest {

    private val context = RuntimeEnvironment.getApplication()
    private val config = YPayConfig(MerchantData(MerchantId("merchant"), MerchantName("Shop"), null), YPayApiEnvironment.SANDBOX)

    @Test
    fun `a key keeps its session until the session or the key is removed`() {
        val key = PaymentSessionKey("sessions")
        val session = YPay.getYandexPaymentSession(context, config, key)
        assertSame(session, YPay.getYandexPaymentSession(context, config, key))
        assertNotSame(session, YPay.getYandexPaymentSession(context, config, PaymentSessionKey("other")))

        YPay.removePaymentSession(context, session)
        val second = YPay.getYandexPaymentSession(context, config, key)
        assertNotSame(session, second)

        YPay.removePaymentSession(context, key)
        assertNotSame(second, YPay.getYandexPaymentSession(context, config, key))
    }
}
