/*
 * Checks the three launch-intent parsers of the payment activity, each of which takes an activity
 * and reads one extra from its intent. One test sends a built intent through a Parcel, as happens
 * between processes, and expects the session key, config and payment data back equal to what was
 * put in. The other test shows that the parsers can be built on an intent without these extras and
 * throw IllegalStateException only when a value is read.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentParsersTest {

    private val sessionKey = PaymentSessionKey("session")
    private val config = BaseConfig(MerchantData(MerchantId("merchant"), MerchantName("Shop"), null), Environment.SANDBOX)
    private val paymentData = PaymentData.PaymentUrlFlowData("https://shop.example/order/1")

    /**
     * get() without create() gives the activity instance with its intent, and no lifecycle
     * callbacks run.
     */
    private fun activityWith(intent: Intent): Activity = Robolectric.buildActivity(Activity::class.java, intent).get()

    // The extras of IntentFactory.createIntent (IntentFactory itself builds once YPayActivity does).
    private fun launchIntent() = Intent()
        .putExtra("session_key_extra_key", sessionKey)
        .putExtra("config_extra_key", config)
        .putExtra("payment_data_extra_key", paymentData)

    @Test
    fun `the parsers read back the launch intent's extras, after it crossed a process`() {
        val written = launchIntent()
        val parcel = Parcel.obtain()
        // Writing to a Parcel and reading it back forces the extras to be marshalled, so each
        // Parcelable type must survive the round trip.
        written.writeToParcel(parcel, 0)
        // The position goes back to the start so that createFromParcel reads from the first byte
        // written.
        parcel.setDataPosition(0)
        // As the system does for the started activity, the extras are read with the app's class loader.
        val received = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(javaClass.classLoader) }
        // The Parcel goes back to the pool only after the intent has been read from it.
        parcel.recycle()
        val activity = activityWith(received)

        // The comparisons rely on equals, so each value type must compare by content.
        assertEquals(sessionKey, BoltSessionKeyParser(activity).sessionKey)
        assertEquals(config, ConfigDataIntentParser(activity).payConfig)
        assertEquals(paymentData, PaymentDataIntentParser(activity).paymentData)
    }

    @Test
    fun `an intent without the extras fails when a value is read, not when the parser is made`() {
        val activity = activityWith(Intent())
        val sessionKeyParser = BoltSessionKeyParser(activity)
        val configParser = ConfigDataIntentParser(activity)
        val paymentDataParser = PaymentDataIntentParser(activity)

        assertThrows(IllegalStateException::class.java) { sessionKeyParser.sessionKey }
        assertThrows(IllegalStateException::class.java) { configParser.payConfig }
        assertThrows(IllegalStateException::class.java) { paymentDataParser.paymentData }
    }
}
