/*
 * Shows the one-button payment screen, with the user's name, the default card and the pay button
 * taken from OneButtonPaymentViewModel's state. The pay button starts the payment in
 * OneButtonPaymentGraphViewModel, which lives on the graph's back stack entry. A tap on the card
 * goes back to the full payment flow. Both view models get their factories from one
 * OneButtonPaymentComponent kept on that entry. While the view lives, each new hidden-iframe state
 * is handed to updateWebView.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.databinding.YpayFragmentOneButtonPaymentBinding
import com.yandex.pay.base.presentation.views.extentions.isDarkMode
import com.yandex.pay.base.presentation.views.payment.PaymentSnippetView
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class OneButtonPaymentFragment :
    BaseFragment<OneButtonPaymentUiState, Nothing>(R.layout.ypay_fragment_one_button_payment) {

    val binding by viewBinding(YpayFragmentOneButtonPaymentBinding::bind)

    val webViewId = R.id.ypay_webview

    override val viewModel: OneButtonPaymentViewModel by viewModels {
        // The component is built with GraphComponentProducer and scoped to the graph's entry, so
        // this screen, the 3DS screen and the result screen use one component.
        val component: OneButtonPaymentComponent by findNavController().getBackStackEntry(GRAPH).scopedComponent(GraphComponentProducer(this))
        ViewModelSavedStateFactory(this, arguments, component.oneButtonPaymentViewModelFactory.toFactoryAdapter())
    }

    // Kept by the graph's back stack entry, so the payment outlives this screen while the 3DS page shows.
    private val graphViewModel: OneButtonPaymentGraphViewModel by lazy(ViewModelStoreOwnerProducer {
        // The entry lookup throws if the graph is not on the back stack.
        findNavController().getBackStackEntry(GRAPH)
    }).let { owner ->
        createViewModelLazy(
            OneButtonPaymentGraphViewModel::class,
            ViewModelStoreProducer(owner),
            CreationExtrasProducer(null, owner),
            GraphViewModelFactoryProducer(this, GRAPH),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayMainButton.setOnClickListener { graphViewModel.onCheckoutClick() }
        binding.paymentSnippetView.setOnClickListener { viewModel.onCardClick() }
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged stops an unchanged iframe state, redelivered with other state
            // changes, from loading again. Only LoadHiddenIframe values pass on.
            viewModel.store.stateFlow.map { it.webViewState }.distinctUntilChanged()
                .filterIsInstance<WebViewState.LoadHiddenIframe>()
                .collect { updateWebView(it, this@OneButtonPaymentFragment) }
        }
    }

    /**
     * Each render sets the title and the button. The card snippet is updated only when a card is
     * present, so a null card leaves the snippet as it was.
     */
    override fun render(state: OneButtonPaymentUiState) = with(binding) {
        ypayTitle.text = state.userName
        state.card?.let { card ->
            paymentSnippetView.update(
                PaymentSnippetView.State.Card(
                    CardDetailsFormatter.getCardNumberTitle(requireContext(), card),
                    card.bankLogo?.getAvailableUrl(resources.isDarkMode()),
                    true,
                    CardDetailsFormatter.getCardAccessibilityDescription(requireContext(), card),
                )
            )
        }
        ypayMainButton.update(state.payButtonState)
    }

    private companion object {
        /**
         * The navigation graph id comes from the app's R, not from the base module's R imported
         * above.
         */
        val GRAPH = com.yandex.pay.R.id.ypay_pay_one_button_payment
    }
}
