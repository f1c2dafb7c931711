/*
 * Builds the launch Intent for YPayActivity within one session scope. It carries the injected
 * session key and config plus the per-call payment data as extras under fixed string keys.
 */
package com.yandex.pay.presentation.navigation

import android.content.Context
import android.content.Intent
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.presentation.views.extentions.createIntent
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.presentation.main.YPayActivity
import javax.inject.Inject

@SessionScope
internal class IntentFactory @Inject constructor(
    private val sessionKey: PaymentSessionKey,
    private val config: BaseConfig,
) {

    fun createIntent(context: Context, paymentData: PaymentData): Intent {
        return context.createIntent(YPayActivity::class.java).apply {
            // Flags are OR-ed in, so any flags already set by createIntent stay. With SINGLE_TOP
            // plus CLEAR_TOP, an existing YPayActivity in the task has the activities above it
            // removed and receives this intent instead of a new instance being started.
            flags = flags or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The keys are plain literals, so whatever reads these extras must use the same
            // strings.
            putExtra("session_key_extra_key", sessionKey)
            putExtra("config_extra_key", config)
            putExtra("payment_data_extra_key", paymentData)
        }
    }
}
