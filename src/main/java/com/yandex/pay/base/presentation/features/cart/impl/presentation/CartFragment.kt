/*
 * Shows the cart as one scrolling list. The view model is built from a cart DI component that is
 * reached through the host activity's component. Each rendered state becomes a flat list of
 * adapter rows: the shimmer state gives placeholder rows, and the content state gives a header,
 * the order lines, a divider, the total and an optional cashback row. The main button and the back
 * button both call the view model's back handler.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentCartBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartItemAdapter
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartItemAdapterContract
import com.yandex.pay.base.presentation.views.buttons.MainButton
import com.yandex.pay.core.mvi.BaseFragment
import java.util.concurrent.TimeUnit
import com.yandex.pay.strings.R.string as CoreStrings

internal class CartFragment : BaseFragment<CartUiState, CartSideEffect>(R.layout.ypay_fragment_cart) {

    /**
     * The factory lambda runs only when the view model is first requested, so the component lookup
     * waits until then.
     */
    override val viewModel: CartViewModel by viewModels {
        // The cart component is scoped to this fragment's view model store
        val component: CartComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .cartComponentFactory
                .create()
        }
        val viewModelFactory: IViewModelFactory<CartViewModel> = component.cartViewModelFactory
        // The when picks the create overload that matches the factory's kind, so only saved-state
        // factories receive the SavedStateHandle.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle: SavedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    private val binding: YpayFragmentCartBinding by viewBinding(YpayFragmentCartBinding::bind)
    /**
     * The adapter is created with the fragment, not with the view, so the same instance is
     * attached again to each new RecyclerView in onViewCreated.
     */
    private val adapter: CartItemAdapter = CartItemAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Holds back the enter transition until startPostponedEnterTransition is called or
        // SHIMMER_DELAY milliseconds pass, whichever comes first.
        postponeEnterTransition(SHIMMER_DELAY, TimeUnit.MILLISECONDS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ypayCartRecyclerData.adapter = adapter
        binding.ypayCartMainButton.update(MainButton.State.ENABLED)
        // The main button does not confirm anything. It goes through the same back path as the
        // toolbar back button.
        binding.ypayCartMainButton.setOnClickListener {
            viewModel.onBackPressed()
        }
        binding.ypayCartBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    override fun render(state: CartUiState) {
        super.render(state)

        // Each render hands the adapter a freshly built full list, so the rows always reflect the
        // latest state.
        when (state) {
            is CartUiState.ShimmerContent -> {
                adapter.submitItems(buildShimmer(state))
            }
            is CartUiState.Content -> {
                adapter.submitItems(buildContent(state))
            }
        }
    }

    /**
     * Rows come out in a fixed order: header, one row per order, divider, total, then cashback if
     * present. For example, three orders with plus points give seven rows, and without plus points
     * six.
     */
    private fun buildContent(state: CartUiState.Content): List<CartItemAdapterContract> {
        val list = mutableListOf<CartItemAdapterContract>()
        list.add(
            CartItemAdapterContract.HeaderItem(
                merchant = state.merchantName ?: Merchant(
                    name = getString(CoreStrings.ypay_cart_cart)
                )
            )
        )
        list.addAll(state.orderList.map { order -> CartItemAdapterContract.Item(item = order) })
        list.add(CartItemAdapterContract.DividerItem)
        list.add(
            CartItemAdapterContract.TotalAmountItem(
                amount = state.totalAmount,
                currencyCode = state.currencyCode
            )
        )
        state.plusPoints?.let { plusPoints ->
            list.add(
                CartItemAdapterContract.CashBackItem(
                    plusPoints = plusPoints,
                )
            )
        }
        return list
    }

    /**
     * Mirrors the content layout with placeholders: itemCount rows, a divider, then one more
     * placeholder where the total will go. For example, itemCount 2 gives four rows and itemCount
     * 0 gives two. A negative itemCount makes List throw IllegalArgumentException.
     */
    private fun buildShimmer(state: CartUiState.ShimmerContent): List<CartItemAdapterContract> {
        val list = mutableListOf<CartItemAdapterContract>()
        list.addAll(List(state.itemCount, init = { CartItemAdapterContract.ShimmerItem }))
        list.add(CartItemAdapterContract.DividerItem)
        list.add(CartItemAdapterContract.ShimmerItem)
        return list
    }

    companion object {
        /**
         * Timeout in milliseconds for the postponed enter transition in onAttach.
         */
        const val SHIMMER_DELAY = 200L
    }
}
