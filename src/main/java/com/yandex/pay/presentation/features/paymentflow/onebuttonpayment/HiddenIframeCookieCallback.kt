/*
 * Bridges the cookie store's ValueCallback to a suspended coroutine, resuming it once the cookie
 * write reports back, whatever the Boolean result.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import android.webkit.ValueCallback
import kotlin.Unit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resume suspend function after receiving [onReceiveValue] callback
 */
class HiddenIframeCookieCallback(private val continuation: CancellableContinuation<Unit>) : ValueCallback<Boolean> {

    override fun onReceiveValue(value: Boolean?) {
        // Skips resuming a continuation that is already cancelled or completed.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
