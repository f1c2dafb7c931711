/*
 * Checks the card-entry helpers, which all share one network checker built over the pattern
 * dictionary. The number formatter drops non-digits, groups the digits by the detected network and
 * cuts them at that network's longest length. The expiry formatter turns typed digits into
 * month/year text.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.core.models.cards.CardNetwork
import org.junit.Assert.assertEquals
import org.junit.Test

class CardFormattingTest {
    /**
     * The formatter and the direct `check` calls use this same checker, so both follow the same
     * network patterns.
     */
    private val checker = CardNetworkWithPatternChecker(CardNetworkPatternDictionary())

    @Test
    fun numberIsGroupedByItsNetworkAndCutAtItsLongestLength() {
        val formatter = CardNumberFormatter(checker)
        assertEquals("4242 4242 4242 4242", formatter.format("4242424242424242"))
        // The spaces typed in 4-digit groups are dropped and the 16 digits are cut to 15, which
        // are then regrouped 4-6-5.
        assertEquals("3782 822463 10005", formatter.format("3782 8224 6310 0059"))
        // Seventeen digits are cut to sixteen, so the trailing 9 is lost.
        assertEquals("5555 5555 5555 4444", formatter.format("55555555555544449"))
        assertEquals("4242 4", formatter.format("4242-4"))
        assertEquals(CardNetwork.AMEX, checker.check("34").network)
        assertEquals(CardNetwork.VISAELECTRON, checker.check("4026").network)
        assertEquals(CardNetwork.MIR, checker.check("2201").network)
        assertEquals(CardNetwork.UNKNOWN, checker.check("1").network)
    }

    @Test
    fun expiryDateIsTypedAsMonthSlashYear() {
        val formatter = ExpirationDateFormatter()
        assertEquals("12/26", formatter.format("1226"))
        assertEquals("12/2", formatter.format("12/2"))
        // A slash with no year after it is removed, so deleting the year also takes the slash
        // away.
        assertEquals("12", formatter.format("12/"))
        // A lone 5 is padded to 05, while the lone 1 below stays as typed.
        assertEquals("05", formatter.format("5"))
        // Padding the month moves every digit along, so of "5279" only 05/27 fits and the 9 is
        // dropped.
        assertEquals("05/27", formatter.format("5279"))
        assertEquals("1", formatter.format("1"))
        assertEquals(Pair("05", "27"), ExpirationDateParser().parse("05/27"))
    }
}
