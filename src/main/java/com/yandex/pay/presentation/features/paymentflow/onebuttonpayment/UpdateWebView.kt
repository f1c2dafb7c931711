/*
 * Sets the hidden iframe's cookie, waits until the cookie store confirms, and only then loads the
 * iframe URL in the fragment's WebView.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import android.webkit.CookieManager
import android.webkit.WebView
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun updateWebView(state: WebViewState, fragment: OneButtonPaymentFragment) {
    // Any state other than LoadHiddenIframe throws ClassCastException here.
    val hiddenIframe = state as WebViewState.LoadHiddenIframe
    suspendCancellableCoroutine { continuation ->
        CookieManager.getInstance().setCookie(hiddenIframe.url, hiddenIframe.cookie, HiddenIframeCookieCallback(continuation))
    }
    // Failures while loading, such as a missing WebView, are swallowed.
    runCatching {
        fragment.binding.root.findViewById<WebView>(fragment.webViewId).loadUrl(hiddenIframe.url)
    }
}
