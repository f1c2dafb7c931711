/*
 * Finds a card number's network pattern by trying the dictionary's prefixes in order and falling
 * back to the unknown pattern.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import javax.inject.Inject

internal class CardNetworkWithPatternChecker @Inject constructor(
    private val cardNetworkPatternDictionary: CardNetworkPatternDictionary,
) {
    /**
     * The pattern of the network whose prefix the number's digits start with.
     */
    fun check(number: String): CardNetworkPattern = with(cardNetworkPatternDictionary) {
        // Prefixes are anchored with ^, so a lone "2" matches nothing and stays unknown until more
        // digits are typed.
        patterns.firstOrNull { it.prefix.containsMatchIn(number) } ?: unknown
    }
}
