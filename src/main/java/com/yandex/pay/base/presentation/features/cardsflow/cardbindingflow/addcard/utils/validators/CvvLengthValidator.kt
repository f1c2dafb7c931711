/*
 * Checks that a CVV has the network's length and holds only digits. AMEX needs 4 and every other
 * pattern 3, so "123" fails for an AMEX number and an empty CVV always fails.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPattern
import javax.inject.Inject

internal class CvvLengthValidator @Inject constructor() {

    fun validate(cvv: String, pattern: CardNetworkPattern): Boolean =
        cvv.length == pattern.cvvLength && cvv.all(Char::isDigit)
}
