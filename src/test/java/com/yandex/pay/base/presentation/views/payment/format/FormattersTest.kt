/*
 * Checks the text helpers that format prices and describe cards, using the app's resources under
 * Robolectric. PriceFormatter.format is checked for symbol placement per locale, digit grouping,
 * fraction digits shown only when needed, minus signs, trimming and unparseable input.
 * CardDetailsFormatter is checked for the card title, the accessibility description, the
 * unknown-network name and the choice of network icon by colour scheme.
 */
package com.yandex.pay.base.presentation.views.payment.format

import org.robolectric.RuntimeEnvironment
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.design.R
import com.yandex.pay.core.network.models.cards.CardId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Currency
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FormattersTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Locale formats may emit non-breaking or narrow no-break spaces. They are turned into plain
     * spaces so the expected strings can be written with ordinary spaces.
     */
    private fun price(currency: String, locale: Locale, price: String) =
        PriceFormatter.format(Currency.getInstance(currency), locale, price).replace('\u00A0', ' ').replace('\u202F', ' ')

    @Test
    fun `prices show fraction digits only when the amount has them`() {
        // 1500 has no fraction and shows none, 99.5 gains a second digit, and -100.00 drops its
        // zeros. The German case shows the input is trimmed and the symbol follows the amount.
        assertEquals("$1,500", price("USD", Locale.US, "1500"))
        assertEquals("$99.50", price("USD", Locale.US, "99.5"))
        assertEquals("-$100", price("USD", Locale.US, "-100.00"))
        assertEquals("1.234,50 €", price("EUR", Locale.GERMANY, " 1234.5 "))
    }

    @Test
    fun `a price that is not a number comes back as given`() {
        // Empty and non-numeric input is returned unchanged, not turned into an error or a zero.
        assertEquals("", price("RUB", Locale.US, ""))
        assertEquals("free", price("RUB", Locale.US, "free"))
    }

    @Test
    fun `card title and description name the network and the last four digits`() {
        // The digits 1234 from the number string feed both texts. The description spells them out
        // one by one and lower-cases the bank name.
        val card = UserCard(CardId("1"), CardNetwork.MASTERCARD, "Sber", "5555001234")

        assertEquals("Mastercard •• 1234", CardDetailsFormatter.getCardNumberTitle(context, card))
        assertEquals(
            "Mastercard card of sber bank, ending in 1 2 3 4",
            CardDetailsFormatter.getCardAccessibilityDescription(context, card)
        )
        assertEquals("Card", CardDetailsFormatter.getCardNetworkName(context, CardNetwork.UNKNOWN))
    }

    @Test
    fun `network icons follow the color scheme where the network has two`() {
        // VISA has a light and a dark icon, and the light one goes with the dark scheme. MIR has a
        // single icon used for both schemes.
        assertEquals(R.drawable.ypay_ic_visa_light, CardDetailsFormatter.getCardNetworkImage(CardNetwork.VISA, isDarkColorScheme = true))
        assertEquals(R.drawable.ypay_ic_visa_dark, CardDetailsFormatter.getCardNetworkImage(CardNetwork.VISA, isDarkColorScheme = false))
        assertEquals(R.drawable.ypay_ic_mir, CardDetailsFormatter.getCardNetworkImage(CardNetwork.MIR, isDarkColorScheme = true))
    }
}
