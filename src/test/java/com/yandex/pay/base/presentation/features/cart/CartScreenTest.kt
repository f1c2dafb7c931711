/*
 * Drives the cart screen under Robolectric, with the real cart view model wired by hand to a test
 * router and an in-memory repository. The test changes the repository after the fragment is shown,
 * so the screen must react to later repository updates. `idle()` drains the pending work, and an
 * explicit measure and layout makes the recycler bind its rows before their texts are read. The
 * same repository and router instances are shared by the component and the assertions.
 */
package com.yandex.pay.base.presentation.features.cart

import android.view.View
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.usecases.TestDispatchers
import com.yandex.pay.base.presentation.features.TestActivityComponent
import com.yandex.pay.base.presentation.features.TestRouter
import com.yandex.pay.base.presentation.features.TestStoreConfig
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase_Factory
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartFragment
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.base.presentation.features.idle
import com.yandex.pay.base.presentation.features.showScreen
import com.yandex.pay.base.presentation.features.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartScreenTest {

    /**
     * One repository instance is both captured by the use case factory and written by the test.
     * Replacing it with a new instance per call would leave the screen deaf to `reduce`.
     */
    private val repository = CartInfoRepositoryImpl()
    private val router = TestRouter()

    /**
     * Overrides only the cart component factory; the other features keep the base test component's
     * wiring.
     */
    private val component = object : TestActivityComponent() {
        override val cartComponentFactory = object : CartComponent.Factory {
            override fun create() = object : CartComponent {
                // Builds the assisted view-model factory from its generated creators, passing
                // providers as lambdas that return the shared objects.
                override val cartViewModelFactory = CartViewModel_Factory_Impl.create(
                    CartViewModel_Factory.create(
                        { router },
                        { TestStoreConfig },
                        GetCartInfoFlowUseCase_Factory.create({ TestDispatchers }, { repository }),
                    )
                ).get()
            }
        }
    }

    @Test
    fun cartShowsShimmerThenMerchantRowsByKindWithNegativeDiscountsTotalAndPoints() {
        // Nothing has been put into the repository yet, so the list below is expected to show no
        // text.
        val host = showScreen(component, CartFragment())
        val list = host.findViewById<View>(games.extras.racoonsmarket.R.id.ypay_cart_recycler_data)
        assertEquals(emptyList<String>(), list.texts())

        val usd = CurrencyCode.USD
        // The rows are given out of display order, with shipping first and the coupon already
        // negative, to show that the screen itself sorts and signs them.
        repository.reduce {
            CartInfo(
                Merchant("Racoons Market"),
                Amount("270"),
                usd,
                listOf(
                    CartItem.Shipping(Amount("10"), usd),
                    CartItem.Discount(null, Amount("20"), usd),
                    CartItem.Item("Tea", Amount("300"), usd),
                    CartItem.Coupon("WELCOME", Amount("-20"), usd),
                ),
                PlusPoints("13"),
            )
        }
        idle()
        // The recycler creates no child views until it is measured and laid out; the texts read
        // below depend on this step.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)

        assertEquals(
            listOf(
                "Racoons Market",
                "Tea", "$300",
                "WELCOME", "-$20",
                "Discount", "-$20",
                "Shipping", "$10",
                "Total", "$270",
                "Points back", "13",
            ),
            list.texts()
        )

        // an item without an amount shows no sum, not the one its reused row showed before
        repository.reduce { it?.copy(items = listOf(CartItem.Item("Gift", Amount(""), usd))) }
        idle()
        // Laying out again makes the recycler rebind its rows for the new list.
        list.layout(0, 0, 1000, 3000)
        assertEquals(listOf("Racoons Market", "Gift", "Total", "$270", "Points back", "13"), list.texts())

        // The main button sends a back call to the router, recorded as "back".
        host.findViewById<View>(games.extras.racoonsmarket.R.id.ypay_cart_main_button).performClick()
        assertEquals(listOf("back"), router.calls)
    }
}
