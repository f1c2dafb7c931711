package com.yandex.pay.presentation.features.paymentflow.payment.contract

internal sealed interface WebViewState {

    /**
     * Default state, and the one set after a challenge or network error.
     */
    object Hide : WebViewState

    /**
     * State that loads the url in a hidden web view with the given cookie
     */
    class LoadHiddenIframe(
        val url: String,
        val cookie: String
    ) : WebViewState
}
