/*
 * Formats a typed card number for display. It looks up the network, keeps no more digits than the
 * network's longest length and puts spaces at the network's group boundaries.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import javax.inject.Inject

internal class CardNumberFormatter @Inject constructor(
    private val cardNetworkChecker: CardNetworkWithPatternChecker,
) {
    /**
     * The number's digits, no more than its network allows, in the network's groups:
     * "4242424242424242" -> "4242 4242 4242 4242".
     */
    fun format(number: String): String {
        val pattern = cardNetworkChecker.check(number)
        // Extra digits are dropped: 20 digits starting with 4 match VISA, whose longest length is
        // 19, so 19 are kept.
        val digits = number.filter(Char::isDigit).take(pattern.lengths.last)
        return buildString {
            // groupEnds holds the indices of the digits that get a space in front of them. AMEX's
            // 4 and 10 turn "378282246310005" into "3782 822463 10005".
            digits.forEachIndexed { index, digit ->
                if (index in pattern.groupEnds) append(' ')
                append(digit)
            }
        }
    }
}
