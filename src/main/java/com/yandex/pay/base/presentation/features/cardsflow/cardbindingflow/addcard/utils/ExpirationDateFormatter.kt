/*
 * Formats typed expiry digits as MM/YY and pads a month that can only have one digit. Whether the
 * month is real is left to ExpiryDateValidator, so "133" still becomes "13/3".
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import javax.inject.Inject

internal class ExpirationDateFormatter @Inject constructor() {

    /**
     * Up to four digits as "MM/YY": "1226" -> "12/26", "123" -> "12/3"; a first digit that can
     * only start a one-digit month gets a zero: "5" -> "05".
     */
    fun format(date: String): String {
        var digits = date.filter(Char::isDigit)
        // Padding happens before take(4), so "52612" becomes "0526" and then "05/26". Formatting
        // "05/26" again gives the same text, because its first digit is 0.
        if (digits.isNotEmpty() && digits[0] > '1') digits = "0$digits"
        digits = digits.take(4)
        return if (digits.length > 2) "${digits.take(2)}/${digits.drop(2)}" else digits
    }
}
