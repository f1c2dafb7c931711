/*
 * Shows the checkout page in a web view and passes what the page posts back to the view model. The
 * view model's state brings the page's address, and render loads it. The page calls postMessage on
 * the bridge object, and each message is handed on together with the web view's current address,
 * on the main thread. JavaScript and the bridge are set up when the view is made.
 */
package com.yandex.pay.presentation.features.checkoutwebview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.viewModels
import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent

/**
 * The checkout page in a web view; the page tells the payment's outcome through [BRIDGE_NAME].
 */
internal class CheckoutWebViewFragment :
    BaseFragment<CheckoutWebViewUiState, Nothing>(R.layout.ypay_fragment_checkout_web_view) {

    override val viewModel: CheckoutWebViewViewModel by viewModels {
        val component: CheckoutWebViewComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                .checkoutWebViewComponentFactory()
                .create()
        }
        ViewModelSavedStateFactory(this, arguments, component.checkoutWebViewViewModelFactory.toFactoryAdapter())
    }

    /**
     * This is looked up again on each access. requireView throws if it is read while the fragment
     * has no view.
     */
    private val webView: WebView get() = requireView().findViewById(R.id.checkout_web_view)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView.settings.javaScriptEnabled = true
        // The page reaches PageBridge.postMessage through a global object of this name.
        webView.addJavascriptInterface(PageBridge(), BRIDGE_NAME)
    }

    override fun render(state: CheckoutWebViewUiState) {
        state.url?.let(webView::loadUrl)
    }

    private inner class PageBridge {
        // Called on the web view's own thread: the page's address is read on the main one.
        @JavascriptInterface
        fun postMessage(message: String) {
            // If the view is gone by the time this runs, view is null and the message is dropped.
            view?.post { viewModel.onWebMessage(webView.url, message) }
        }
    }

    private companion object {
        const val BRIDGE_NAME = "YPayCheckout"
    }
}
