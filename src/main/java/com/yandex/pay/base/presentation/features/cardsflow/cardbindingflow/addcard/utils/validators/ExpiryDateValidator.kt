/*
 * Checks that an MM/YY expiry falls in a window starting at a reference month, reading the
 * two-digit year in that month's century.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import java.time.YearMonth
import javax.inject.Inject

internal class ExpiryDateValidator @Inject constructor() {

    /**
     * Whether the date is a "MM/YY" month from [now]'s month up to [MAX_YEARS] years later.
     */
    fun validate(date: String, now: YearMonth = YearMonth.now()): Boolean {
        // Needs exactly the MM/YY shape with a month from 01 to 12, so "1226", "13/26" and "00/26"
        // all return false.
        val match = DATE.matchEntire(date) ?: return false
        val (month, year) = match.destructured
        // The century comes from now. If now's year ends in 10, "12/99" is year 99 of the same
        // century, 89 years ahead, so it fails the 50-year cap. A card expiring in now's own month
        // passes.
        val expiry = YearMonth.of(now.year / 100 * 100 + year.toInt(), month.toInt())
        return expiry >= now && expiry <= now.plusYears(MAX_YEARS)
    }

    private companion object {
        val DATE = Regex("(0[1-9]|1[0-2])/(\\d{2})")
        const val MAX_YEARS = 50L
    }
}
