/*
 * Covers the two converters that build cart rows for the cart screen. `toCartItemList` turns
 * render-details cart data into rows in a fixed order: items, then coupons, then discounts, each
 * row tagged with the cart currency. `toCartInfo` turns a successful token-details response into
 * merchant, total, cashback points and rows, choosing each row's kind from its order item type. A
 * local `row()` helper flattens every row to one string, so each test compares a whole list at
 * once.
 */
package com.yandex.pay.base.presentation.features.cart

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.token.OrderItemType
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paytoken.TokenAmount
import com.yandex.pay.base.core.models.paytoken.TokenData
import com.yandex.pay.base.core.models.paytoken.TokenDetails
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.core.models.paytoken.TokenOrder
import com.yandex.pay.base.core.models.paytoken.TokenOrderItem
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.CartItemQuantity
import com.yandex.pay.base.core.models.renderdetails.Coupon
import com.yandex.pay.base.core.models.renderdetails.Discount
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartItemList
import com.yandex.pay.base.presentation.features.cart.realization.token.converters.toCartInfo
import com.yandex.pay.base.core.models.renderdetails.CartItem as RenderCartItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CartConvertersTest {

    /**
     * Reduces a row to its kind, name and amount value. The `when` has no else branch, so a new
     * `CartItem` subtype fails to compile here until it is handled.
     */
    private fun CartItem.row() = when (this) {
        is CartItem.Item -> "item $name ${amount.value}"
        is CartItem.Coupon -> "coupon $name ${amount.value}"
        is CartItem.Discount -> "discount $name ${amount.value}"
        is CartItem.Shipping -> "shipping ${amount.value}"
    }

    /**
     * Builds a render item with quantity 1 and every optional field after the title left null, so
     * only id, title and total vary between cases.
     */
    private fun renderItem(id: String, title: String?, total: String?) =
        RenderCartItem(id, CartItemQuantity("1"), total, title, null, null, null, null, null, null)

    @Test
    fun cartDetailsGiveItemsThenCouponsThenDiscountsInTheCartCurrency() {
        val details = CartDetails(
            CurrencyCode.RUB,
            Cart(
                items = listOf(renderItem("sku-1", "Tea", "300"), renderItem("sku-2", null, null)),
                total = "250",
                coupons = listOf(Coupon("30", null, "WELCOME"), Coupon("10", null, null)),
                discounts = listOf(Discount("20", null)),
            )
        )

        val rows = details.toCartItemList()

        assertEquals(
            listOf("item Tea 300", "item sku-2 ", "coupon WELCOME 30", "coupon null 10", "discount null 20"),
            rows.map { it.row() }
        )
        // Every row carries the cart-level currency, since no row has a currency of its own.
        assertEquals(setOf(CurrencyCode.RUB), rows.map { it.currencyCode }.toSet())
        // With null coupons and discounts, no coupon or discount rows are produced and no error
        // occurs; only the single item remains.
        assertEquals(listOf("item Tea 300"), details.copy(cart = details.cart.copy(items = details.cart.items.take(1),
            coupons = null, discounts = null)).toCartItemList().map { it.row() })
    }

    @Test
    fun tokenDetailsGiveMerchantTotalCashbackAndTypedRows() {
        // Local factory for order items; a null type is passed for the plain product line.
        fun item(label: String, value: String, type: OrderItemType?) = TokenOrderItem(label, TokenAmount(value), type)
        val response = TokenDetailsResponse.Success(
            TokenDetails(
                TokenData(
                    CurrencyCode.USD,
                    TokenOrder(
                        TokenAmount("95"),
                        listOf(
                            item("Mug", "80", null),
                            item("Courier", "25", OrderItemType.Shipping),
                            item("Summer sale", "15", OrderItemType.Discount),
                            item("Store pickup", "5", OrderItemType.Pickup),
                        )
                    )
                ),
                MerchantData(MerchantId("m"), MerchantName("Racoons Market"), null),
                Cashback("4", null, null),
            )
        )

        // The amount comes from the order total "95", not from a sum of the lines, which would be
        // 80 + 25 + 15 + 5.
        val info = response.toCartInfo()

        assertEquals(Merchant("Racoons Market"), info.merchant)
        assertEquals(Amount("95"), info.amount)
        assertEquals(PlusPoints("4"), info.plusPoints)
        // A null type and Pickup both become plain item rows that keep their label. Shipping
        // becomes a nameless shipping row, and Discount keeps its label.
        assertEquals(
            listOf("item Mug 80", "shipping 25", "discount Summer sale 15", "item Store pickup 5"),
            info.items.map { it.row() }
        )

        // Removes the cashback and gives the order a null item list, to check the empty cases.
        val bare = response.copy(
            tokenDetails = response.tokenDetails.copy(
                cashback = null,
                tokenData = TokenData(CurrencyCode.USD, TokenOrder(TokenAmount("0"), null))
            )
        ).toCartInfo()
        // A null item list gives an empty row list rather than failing, and a null cashback gives
        // null plus points.
        assertEquals(emptyList<CartItem>(), bare.items)
        assertNull(bare.plusPoints)
    }
}
