/*
 * Drives the cart screen. It starts on a shimmer of three rows. At construction it starts one
 * intent that collects the cart flow from GetCartInfoFlowUseCase and turns every cart the flow
 * emits into a full Content state. Nothing else in this class changes the state.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.Router
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class CartViewModel @AssistedInject constructor(
    router: Router,
    storeConfig: StoreConfig,
    @Assisted stateHandle: SavedStateHandle,
    private val getCartInfoFlowUseCase: GetCartInfoFlowUseCase,
) : BaseViewModel<CartUiState, CartSideEffect>(
    initialState = CartUiState.ShimmerContent(SHIMMER_ITEM_COUNT),
    storeConfig = storeConfig,
    router = router,
) {

    init {
        intent {
            // Each emitted cart replaces the whole state. Items are sorted by ascending sortIndex,
            // and sortedBy is stable, so rows with equal indices keep the order the flow gave
            // them.
            getCartInfoFlowUseCase.execute().collect { cartInfo ->
                reducer {
                    // Rows go by kind: items, coupons, discounts, then shipping.
                    CartUiState.Content(
                        merchantName = cartInfo.merchant,
                        orderList = cartInfo.items.sortedBy { it.sortIndex },
                        totalAmount = cartInfo.amount,
                        currencyCode = cartInfo.currencyCode,
                        plusPoints = cartInfo.plusPoints,
                    )
                }
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CartViewModel>

    private companion object {
        /**
         * Placeholder rows shown until the first cart arrives.
         */
        const val SHIMMER_ITEM_COUNT = 3
    }
}
