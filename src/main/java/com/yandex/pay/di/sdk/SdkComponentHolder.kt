/*
 * Lazily builds one process-wide SdkComponent from the base dependencies and a web-view facade
 * provider, then returns that same instance to every caller. Because of the double-checked lock,
 * the context and provider from the first successful call win, and arguments given on later calls
 * are ignored.
 */
package com.yandex.pay.di.sdk

import android.content.Context
import com.yandex.pay.base.di.BaseDepsProvider
import com.yandex.pay.base.presentation.confirm3ds.BottomSheetWebViewFacadeProvider
import com.yandex.pay.base.presentation.confirm3ds.WebViewFacadeProvider
import com.yandex.pay.utils.isStageFlavor

internal object SdkComponentHolder {

    @Volatile
    private var sdkComponent: SdkComponent? = null

    private fun buildComponent(
        context: Context,
        webViewFacadeProvider: WebViewFacadeProvider
    ): SdkComponent {
        return DaggerSdkComponent.factory().create(
            baseDeps = BaseDepsProvider.getBaseDeps(context),
            webViewFacadeProvider = webViewFacadeProvider
        )
    }

    fun getInstance(
        context: Context,
        webViewFacadeProvider: WebViewFacadeProvider =
            BottomSheetWebViewFacadeProvider(isStageFlavor = isStageFlavor())
    ): SdkComponent {
        return sdkComponent ?: synchronized(this) {
            // Re-reading inside the lock keeps two threads that both saw null from building two
            // components.
            sdkComponent ?: buildComponent(context, webViewFacadeProvider).also {
                sdkComponent = it
            }
        }
    }
}
