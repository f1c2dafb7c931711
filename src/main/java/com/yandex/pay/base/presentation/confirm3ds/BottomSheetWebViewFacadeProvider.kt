/*
 * Supplies the one `WebViewFacade` used in the bottom sheet. It first switches to the main thread
 * to set WebView debugging from the stage flag. The facade sets cookies, builds a fresh
 * JavaScript-enabled WebView with nested scrolling, replaces the container's children with it, and
 * loads the page.
 */
package com.yandex.pay.base.presentation.confirm3ds

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Web views for pages shown in the bottom sheet: they scroll inside the sheet, and stage builds
 * can be debugged.
 */
public class BottomSheetWebViewFacadeProvider(
    private val isStageFlavor: Boolean,
) : WebViewFacadeProvider {

    override suspend fun provideWebViewFacade(): WebViewFacade = withContext(Dispatchers.Main) {
        // `setWebContentsDebuggingEnabled` is static and covers every WebView in the process, not
        // only the ones made here.
        WebView.setWebContentsDebuggingEnabled(isStageFlavor)
        BottomSheetWebViewFacade
    }
}

private object BottomSheetWebViewFacade : WebViewFacade {

    @SuppressLint("SetJavaScriptEnabled")
    override fun open(container: ViewGroup, url: String, headers: Map<String, String>?, cookies: List<WebViewCookie>) {
        val cookieManager = CookieManager.getInstance()
        // Cookies are set before the page loads, so its first request can carry them.
        cookies.forEach { cookieManager.setCookie(it.url, it.cookie) }
        val webView = WebView(container.context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Setting a plain `WebViewClient` makes navigations load inside this web view rather
            // than being handed to another app.
            webViewClient = WebViewClient()
            isNestedScrollingEnabled = true
        }
        // Old views are removed, so each open leaves a single web view in the container and drops
        // any earlier page.
        container.removeAllViews()
        container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Null headers become an empty map, since `loadUrl` takes non-null headers.
        webView.loadUrl(url, headers.orEmpty())
    }
}
