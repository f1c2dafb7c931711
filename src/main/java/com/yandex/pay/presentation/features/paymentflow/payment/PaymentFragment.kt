/*
 * Shows the native flow's payment sheet and wires its actions. The sheet's content, avatar and
 * bottom bar actions go to PaymentViewModel, owned by this fragment. Payment actions go to
 * PaymentGraphViewModel, owned by the payment graph's back stack entry, so the payment outlives
 * the sheet. Both view models are made from one PaymentComponent kept on that entry. While the
 * view lives, each new hidden-iframe state sets the session cookie and then loads the page in a
 * web view that is never attached.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.presentation.features.payment.BasePaymentFragment
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.HiddenIframeCookieCallback
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The payment sheet of the native flow; the payment itself runs in the graph's view model.
 */
internal class PaymentFragment : BasePaymentFragment<PaymentUiState>() {

    override val viewModel: PaymentViewModel by viewModels {
        ViewModelSavedStateFactory(this, arguments, paymentComponent().paymentViewModelFactory.toFactoryAdapter())
    }

    /**
     * The first lambda picks the owner, which is the graph's entry rather than this fragment, so
     * the view model lasts as long as the graph. Its saved-state factory is built on that same
     * entry.
     */
    private val graphViewModel: PaymentGraphViewModel by viewModels({ findNavController().getBackStackEntry(R.id.payment_graph) }) {
        ViewModelSavedStateFactory(
            findNavController().getBackStackEntry(R.id.payment_graph),
            arguments,
            paymentComponent().paymentGraphViewModelFactory.toFactoryAdapter(),
        )
    }

    override val contentActionsHandler get() = viewModel
    override val avatarActionsHandler get() = viewModel
    override val bottomBarActionsHandler get() = viewModel
    override val paymentActionsHandler get() = graphViewModel

    /**
     * Both view model factories call this. Each call looks up the entry again, which throws if the
     * payment graph is not on the back stack.
     */
    private fun paymentComponent(): PaymentComponent {
        // Shared by the screens of the payment graph through its back stack entry.
        val component: PaymentComponent by findNavController().getBackStackEntry(R.id.payment_graph).scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                .paymentComponentFactory()
                .create()
        }
        return component
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fingerprinting page loads once per state, in a web view that is never shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.store.stateFlow.map { it.webViewState }.distinctUntilChanged()
                .filterIsInstance<WebViewState.LoadHiddenIframe>()
                .collect { iframe ->
                    suspendCancellableCoroutine {
                        CookieManager.getInstance().setCookie(iframe.url, iframe.cookie, HiddenIframeCookieCallback(it))
                    }
                    // Any failure in making or loading the web view is caught and dropped, so it
                    // does not end the collection.
                    runCatching { WebView(requireContext()).loadUrl(iframe.url) }
                }
        }
    }

    override fun onContentLoadingComplete() = viewModel.onContentLoadingComplete()

    override fun onOpenCartClick() = viewModel.onOpenCartButtonClick()
}
