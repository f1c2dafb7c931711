/*
 * Gives the payment data carried by the activity's intent. It is read from the intent on first
 * access and then kept.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.PaymentData

/**
 * Read on first use: the parser is made before the activity has its intent.
 */
internal class PaymentDataIntentParser(private val activity: Activity) {
    val paymentData: PaymentData by lazy { activity.requireExtra("payment_data_extra_key") }
}
