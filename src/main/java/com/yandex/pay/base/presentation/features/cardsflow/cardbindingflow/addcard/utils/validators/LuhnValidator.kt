/*
 * Tests whether a bare digit string passes the Luhn checksum.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import javax.inject.Inject

internal class LuhnValidator @Inject constructor() {

    /**
     * The Luhn checksum of the digits: every second digit from the right doubled (less 9 past 9),
     * the sum a multiple of 10.
     */
    fun validate(number: String): Boolean {
        // Any non-digit, including a grouping space, gives false, as does an empty string, so
        // callers must pass digits only.
        if (number.isEmpty() || !number.all(Char::isDigit)) return false
        val sum = number.reversed().mapIndexed { index, char ->
            val digit = char.digitToInt()
            // The odd indices of the reversed string are the doubled ones. In "4242424242424242"
            // the eight 4s double to 8 each, totalling 64, and the eight 2s add 16, so the sum is
            // 80 and the check passes.
            if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum()
        return sum % 10 == 0
    }
}
