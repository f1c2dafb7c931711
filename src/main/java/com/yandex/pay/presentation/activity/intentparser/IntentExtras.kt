package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import android.os.Parcelable
import androidx.core.content.IntentCompat

/**
 * The extra that IntentFactory put under [key]; an intent without it cannot start the payment.
 */
internal inline fun <reified T : Parcelable> Activity.requireExtra(key: String): T =
    checkNotNull(IntentCompat.getParcelableExtra(intent, key, T::class.java)) { "No $key in ${javaClass.simpleName}'s intent" }
