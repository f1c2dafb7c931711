/*
 * The fragment routes back presses and web view opening through these two calls.
 */
package com.yandex.pay.base.presentation.confirm3ds

/**
 * What [BaseConfirm3DSFragment] asks of its view model besides the state.
 */
public interface Confrim3DSViewModelFacade {
    public fun onBackPressed()

    public suspend fun provideWebViewFacade(): WebViewFacade
}
