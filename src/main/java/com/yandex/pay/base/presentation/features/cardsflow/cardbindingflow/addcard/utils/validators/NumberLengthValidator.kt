/*
 * Checks the number's length against its network's allowed range. Every character counts, spaces
 * included; for VISA, 13 characters pass and 12 fail.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPattern
import javax.inject.Inject

internal class NumberLengthValidator @Inject constructor() {

    fun validate(number: String, pattern: CardNetworkPattern): Boolean = number.length in pattern.lengths
}
