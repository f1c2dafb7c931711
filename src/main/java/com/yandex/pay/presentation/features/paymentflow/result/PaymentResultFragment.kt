/*
 * Shows the outcome of a payment as a scrolling list of mixed rows, with a different set of
 * surrounding controls for success and for error. The view model comes from a payment component
 * scoped to the payment graph's back stack entry, so that component lasts as long as the entry
 * rather than this screen. Each state passed to render goes to bindSuccess or bindError; both
 * toggle the same three views in opposite ways and then replace the list contents. The
 * back-to-shop button and the close button both call the view model's onBackPressed. The only side
 * effect handled is a snack bar.
 */
package com.yandex.pay.presentation.features.paymentflow.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentPaymentResultBinding
import com.yandex.pay.base.presentation.views.buttons.MainButton
import com.yandex.pay.base.presentation.views.extentions.setVisible
import com.yandex.pay.base.presentation.views.extentions.showSnackBar
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.pay.presentation.features.paymentflow.result.adapter.backendFeedbackAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.buttonBackDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.cardAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.cashbackAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.discountAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.dividerAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.errorCodeAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.merchantTitleAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.plusPointsAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.productAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.summaryAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.totalAdapterDelegate

internal open class PaymentResultFragment :
    BaseFragment<PaymentResultUiState, PaymentResultSideEffect>(R.layout.ypay_fragment_payment_result) {

    private val binding by viewBinding(this, YpayFragmentPaymentResultBinding::bind)

    /**
     * The viewModels factory lambda runs lazily, on the first access to viewModel.
     * getBackStackEntry throws IllegalArgumentException if payment_graph is not on the navigation
     * back stack, so this screen must be shown inside that graph.
     */
    override val viewModel: PaymentResultViewModel by viewModels {
        // The payment component lives as long as the payment graph's back stack entry
        val component: PaymentComponent by findNavController()
            .getBackStackEntry(com.yandex.pay.R.id.payment_graph)
            .scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                    .paymentComponentFactory()
                    .create()
            }
        // The factory comes in two kinds. The when either creates the view model with no arguments
        // or passes it the SavedStateHandle built from this fragment's arguments.
        val factory = component.paymentResultViewModelFactory
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (factory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> factory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> factory.create(savedStateHandle)
            }
        }
    }

    /**
     * Created once, on first access, and kept for the fragment's lifetime. ListDelegationAdapter
     * asks the delegates in turn which one handles each PaymentResultItem.
     */
    private val adapter by lazyUnsafe {
        ListDelegationAdapter<List<PaymentResultItem>>(
            dividerAdapterDelegate(), summaryAdapterDelegate(), cardAdapterDelegate(), plusPointsAdapterDelegate(),
            merchantTitleAdapterDelegate(), productAdapterDelegate(), discountAdapterDelegate(),
            totalAdapterDelegate(), cashbackAdapterDelegate(), backendFeedbackAdapterDelegate(),
            errorCodeAdapterDelegate(), buttonBackDelegate()
        )
    }

    /**
     * Success hides the close button and shows the divider and the back-to-shop button. bindError
     * sets the exact opposite, so each render fully fixes the visibility of all three views.
     */
    private fun bindSuccess(state: PaymentResultUiState.Success) {
        with(binding) {
            ypayClose.setVisible(false)
            ypayShadowDivider.setVisible(true)
            ypayBackToShopButton.setVisible(true)
            bindListItem(state.content)
        }
    }

    private fun bindError(state: PaymentResultUiState.Error) {
        with(binding) {
            ypayClose.setVisible(true)
            ypayShadowDivider.setVisible(false)
            ypayBackToShopButton.setVisible(false)
            bindListItem(state.content)
        }
    }

    /**
     * The items are swapped whole and notifyDataSetChanged is called without diffing. Every render
     * therefore rebinds all rows, even when the list is unchanged.
     */
    private fun bindListItem(content: List<PaymentResultItem>) {
        adapter.items = content
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs from onViewCreated. The adapter and click listeners are attached to the current view
     * binding each time a view is created.
     */
    private fun initViews() {
        binding.ypayRecycler.adapter = adapter

        binding.ypayBackToShopButton.setOnClickListener {
            viewModel.onBackPressed()
        }
        // The button's enabled state is set explicitly here. No other code in this screen sets it.
        binding.ypayBackToShopButton.update(MainButton.State.ENABLED)

        binding.ypayClose.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun render(state: PaymentResultUiState) {
        when (state) {
            is PaymentResultUiState.Error -> bindError(state)
            is PaymentResultUiState.Success -> bindSuccess(state)
        }
    }

    /**
     * The message is a string resource id that getString resolves. Any other
     * PaymentResultSideEffect passed here is ignored.
     */
    override fun sideEffect(sideEffect: PaymentResultSideEffect) {
        if (sideEffect is PaymentResultSideEffect.SnackBar) {
            showSnackBar(binding.root, getString(sideEffect.message), sideEffect.duration)
        }
    }
}
