/*
 * Checks only that four digits are present, wherever they sit. "12/26" passes and "12/2" does not;
 * the slash and the month range are not examined.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import javax.inject.Inject

internal class ExpiryDateNonEmptyValidator @Inject constructor() {

    /**
     * Whether all four digits of "MM/YY" are typed.
     */
    fun validate(date: String): Boolean = date.count(Char::isDigit) == DATE_DIGITS

    private companion object {
        const val DATE_DIGITS = 4
    }
}
