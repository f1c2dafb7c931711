/*
 * Reads the payment session key from the hosting activity's intent extras under the session key
 * name.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.PaymentSessionKey

/**
 * Read on first use: the parser is made before the activity has its intent.
 */
internal class BoltSessionKeyParser(private val activity: Activity) {
    val sessionKey: PaymentSessionKey by lazy { activity.requireExtra("session_key_extra_key") }
}
