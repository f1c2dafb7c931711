/*
 * Describes each card network by how its numbers start, which lengths they may have, where the
 * digit groups split and how long the CVV is. CardNetworkWithPatternChecker tries these patterns
 * in list order, the first prefix that matches wins, and unknown covers any number that matches
 * none.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.core.models.cards.CardNetwork
import javax.inject.Inject

/**
 * A card network's numbers: the prefix they start with, the lengths they may have, where the
 * groups of digits end, and the length of the CVV.
 */
internal class CardNetworkPattern(
    val network: CardNetwork,
    val prefix: Regex,
    val lengths: IntRange,
    val groupEnds: List<Int> = listOf(4, 8, 12),
    val cvvLength: Int = 3,
)

/**
 * The order inside patterns matters because matching stops at the first hit. "4026..." is read as
 * VISAELECTRON with exactly 16 digits, while "4111..." falls through to VISA with 13 to 19.
 */
internal class CardNetworkPatternDictionary @Inject constructor() {

    /**
     * Narrower prefixes come before the wider ones that contain them.
     */
    val patterns: List<CardNetworkPattern> = listOf(
        CardNetworkPattern(CardNetwork.MIR, Regex("^220[0-4]"), 16..19),
        CardNetworkPattern(CardNetwork.UZCARD, Regex("^8600"), 16..16),
        CardNetworkPattern(CardNetwork.HUMOCARD, Regex("^9860"), 16..16),
        CardNetworkPattern(CardNetwork.VISAELECTRON, Regex("^(4026|417500|4405|4508|4844|4913|4917)"), 16..16),
        CardNetworkPattern(CardNetwork.VISA, Regex("^4"), 13..19),
        CardNetworkPattern(CardNetwork.MAESTRO, Regex("^(5018|5020|5038|5893|6304|6759|676[1-3])"), 12..19),
        CardNetworkPattern(CardNetwork.MASTERCARD, Regex("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)"), 16..16),
        CardNetworkPattern(CardNetwork.AMEX, Regex("^3[47]"), 15..15, listOf(4, 10), cvvLength = 4),
        CardNetworkPattern(CardNetwork.JCB, Regex("^35(2[89]|[3-8])"), 16..19),
        CardNetworkPattern(CardNetwork.UNIONPAY, Regex("^62"), 16..19),
        CardNetworkPattern(CardNetwork.DISCOVER, Regex("^(6011|65|64[4-9])"), 16..19),
    )

    /**
     * Returned only when no prefix matches, so its own prefix is never tested. It still caps input
     * at 19 digits and uses the default groups and a 3-digit CVV.
     */
    val unknown: CardNetworkPattern = CardNetworkPattern(CardNetwork.UNKNOWN, Regex(""), 12..19)
}
