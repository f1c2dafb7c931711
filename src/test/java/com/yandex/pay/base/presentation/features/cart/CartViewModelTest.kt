package com.yandex.pay.base.presentation.features.cart

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.usecases.TestDispatchers
import com.yandex.pay.base.presentation.features.TestRouter
import com.yandex.pay.base.presentation.features.TestStoreConfig
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartUiState
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {

    private fun CartItem.row() = when (this) {
        is CartItem.Item -> "item $name ${amount.value}"
        is CartItem.Coupon -> "coupon $name ${amount.value}"
        is CartItem.Discount -> "discount $name ${amount.value}"
        is CartItem.Shipping -> "shipping ${amount.value}"
    }

    @Test
    fun cartScreenShowsShimmerUntilTheCartArrivesThenRowsByKindAndTheTotal() {
        val repository = CartInfoRepositoryImpl()
        val model = CartViewModel(
            TestRouter(), TestStoreConfig, SavedStateHandle(), GetCartInfoFlowUseCase(TestDispatchers, repository)
        )
        assertEquals(CartUiState.ShimmerContent(3), model.store.stateFlow.value)

        val rub = CurrencyCode.RUB
        repository.reduce {
            CartInfo(
                Merchant("Racoons Market"),
                Amount("260"),
                rub,
                listOf(
                    CartItem.Shipping(Amount("10"), rub),
                    CartItem.Discount("Sale", Amount("20"), rub),
                    CartItem.Item("Tea", Amount("300"), rub),
                    CartItem.Coupon("WELCOME", Amount("30"), rub),
                ),
                null,
            )
        }

        val content = model.store.stateFlow.value as CartUiState.Content
        assertEquals(
            listOf("item Tea 300", "coupon WELCOME 30", "discount Sale 20", "shipping 10"),
            content.orderList.map { it.row() }
        )
        assertEquals(Amount("260"), content.totalAmount)
        assertEquals(Merchant("Racoons Market"), content.merchantName)
        assertNull(content.plusPoints)
    }
}
