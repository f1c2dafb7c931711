/*
 * Checks the cart conversions in both directions. A merchant's PaymentCart is turned into the
 * outgoing request DTO and into the web payment sheet. A backend CartDto is turned into the domain
 * cart with its receipts, measurements and discounts. The backend converter is assembled by hand
 * from its child converters, and the items converter built for it is reused to show that
 * converting items out and back again gives equal items.
 */
package com.yandex.pay.base.network

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Locale
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.base.api.bolt.Product
import com.yandex.pay.base.api.bolt.Quantity
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.Agent
import com.yandex.pay.base.core.models.renderdetails.Discount
import com.yandex.pay.base.core.models.renderdetails.Measurements
import com.yandex.pay.base.core.models.renderdetails.TransferOperator
import com.yandex.pay.base.network.converters.AgentConverter
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CartItemQuantityConverter
import com.yandex.pay.base.network.converters.CartItemsConverter
import com.yandex.pay.base.network.converters.CartTotalConverter
import com.yandex.pay.base.network.converters.CouponsConverter
import com.yandex.pay.base.network.converters.DiscountsConverter
import com.yandex.pay.base.network.converters.MarkQuantityConverter
import com.yandex.pay.base.network.converters.MeasurementsConverter
import com.yandex.pay.base.network.converters.PaymentCartConverter
import com.yandex.pay.base.network.converters.PaymentsOperatorConverter
import com.yandex.pay.base.network.converters.ReceiptConverter
import com.yandex.pay.base.network.converters.TransferOperatorConverter
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter
import com.yandex.pay.checkout.models.CurrencyCodeDto
import com.yandex.pay.checkout.models.LocaleDto
import com.yandex.pay.core.network.models.AgentDto
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.CartItemQuantityDto
import com.yandex.pay.core.network.models.CartTotalDto
import com.yandex.pay.core.network.models.DiscountDto
import com.yandex.pay.core.network.models.MeasurementsDto
import com.yandex.pay.core.network.models.ReceiptDto
import com.yandex.pay.core.network.models.TransferOperatorDto
import org.junit.Assert.assertEquals
import org.junit.Test

class CartConvertersTest {

    /**
     * Three products, the last with no price, so every converted list must also carry a null total
     * through unchanged.
     */
    private val cart = PaymentCart(
        listOf(Product("sword", "300.00", Quantity("2")), Product("potion", "49.90", Quantity("3")), Product("gift", null, Quantity("1")))
    )

    @Test
    fun merchantsCartGoesOutWithItsItemsAndAmounts() {
        val dto = with(PaymentCartConverter()) { cart.convert() }
        assertEquals(listOf("sword", "potion", "gift"), dto.items.map { it.productId })
        assertEquals(listOf("2", "3", "1"), dto.items.map { it.quantity.count })
        assertEquals(listOf("300.00", "49.90", null), dto.items.map { it.total })
        // The expected total is the sum of the priced items only, 300.00 + 49.90 = 349.90, and the
        // gift's null total adds nothing.
        assertEquals("349.90", dto.total.amount)

        // Locale.SYSTEM is expected to come out as LocaleDto.EN, so the JVM default is pinned to
        // English for this conversion. The finally block restores it even if convert throws, so
        // later tests see the original default.
        val previous = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.ENGLISH)
        val sheet = try {
            WebPaymentSheetConverter().convert(
                PaymentSheet(
                    MerchantData(MerchantId("merchant-1"), MerchantName("Shop"), null),
                    CurrencyCode.KZT, cart, OrderId("order-7"), Metadata("meta"), Locale.SYSTEM,
                )
            )
        } finally {
            java.util.Locale.setDefault(previous)
        }
        assertEquals(listOf(Triple("sword", "2", "300.00"), Triple("potion", "3", "49.90"), Triple("gift", "1", null)),
            sheet.cart.items.map { Triple(it.id, it.quantity.count, it.total) })
        // The sheet fields are compared as one list, so a single failure shows every mismatch; 3
        // is the version the converter is expected to set.
        assertEquals(listOf(3, "merchant-1", CurrencyCodeDto.KZT, "order-7", LocaleDto.EN, "meta"),
            listOf(sheet.version, sheet.merchantId, sheet.currencyCode, sheet.orderId, sheet.locale, sheet.metadata))
    }

    @Test
    fun backendsCartComesInWithItsItemsAmountsAndReceipts() {
        // The items converter is kept in a variable so that the round trip at the end uses the
        // same instance that CartConverter uses.
        val itemsConverter = CartItemsConverter(
            CartItemQuantityConverter(),
            MeasurementsConverter(),
            ReceiptConverter(MarkQuantityConverter(), AgentConverter(TransferOperatorConverter(), PaymentsOperatorConverter())),
        )
        val converter = CartConverter(itemsConverter, CartTotalConverter(), MeasurementsConverter(), CouponsConverter(), DiscountsConverter())
        // The operator has two phones, but the expected domain TransferOperator keeps only the
        // first, +7001.
        val agent = AgentDto(agentType = 2, transferOperator = TransferOperatorDto(inn = "7700", name = "Carrier", phones = listOf("+7001", "+7002")))
        val domain = converter.convert(
            CartDto(
                items = listOf(
                    CartItemDto("sword", CartItemQuantityDto("2"), total = "300.00", unitPrice = "150.00", receipt = ReceiptDto(tax = 1, agent = agent)),
                    CartItemDto("box", CartItemQuantityDto("1"), total = "20.00", measurements = MeasurementsDto(weight = 1.5, height = 2.0, length = 3.0, width = 4.0)),
                ),
                total = CartTotalDto("270.00"),
                discounts = listOf(DiscountDto("d-1", "50.00", "Sale")),
            )
        )
        // The total matches the value sent, which here equals the item totals 300.00 + 20.00 less
        // the 50.00 discount.
        assertEquals("270.00", domain.total)
        assertEquals(listOf("300.00", "20.00"), domain.items.map { it.total })
        // The discount id d-1 is not part of the expected domain Discount, which holds only the
        // amount and the text.
        assertEquals(listOf(Discount("50.00", "Sale")), domain.discounts)
        assertEquals(Agent(2, TransferOperator("Carrier", "+7001", null, "7700")), domain.items[0].receipt?.agent)
        // Named arguments tie each value to its field, so weight 1.5, height 2.0, length 3.0 and
        // width 4.0 must each arrive unchanged in the field of the same name.
        assertEquals(Measurements(length = 3.0, height = 2.0, width = 4.0, weight = 1.5), domain.items[1].measurements)
        // Sent back, the items come in again as they were.
        assertEquals(domain.items, itemsConverter.reverse(itemsConverter.convert(domain.items)))
    }
}
