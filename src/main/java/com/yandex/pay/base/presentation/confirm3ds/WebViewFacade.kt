/*
 * Hides how a page is shown in a web view. A suspending provider hands out the facade, so an
 * implementation can prepare the web view environment first.
 */
package com.yandex.pay.base.presentation.confirm3ds

import android.view.ViewGroup
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie

/**
 * Shows a page in a web view of its own.
 */
public interface WebViewFacade {
    /**
     * Puts the web view into [container], sets [cookies], then loads [url] with [headers].
     */
    public fun open(container: ViewGroup, url: String, headers: Map<String, String>?, cookies: List<WebViewCookie>)
}

/**
 * This call suspends so that an implementation can switch threads before returning, as the
 * bottom-sheet one does.
 */
public interface WebViewFacadeProvider {
    public suspend fun provideWebViewFacade(): WebViewFacade
}
