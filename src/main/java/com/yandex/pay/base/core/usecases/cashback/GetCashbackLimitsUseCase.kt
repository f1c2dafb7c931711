/*
 * Turns the repository's current cashback snapshot into a CashbackLimit that holds the spent and
 * limit amounts as ints plus the month name of the period start. It reads the state flow's value
 * synchronously, so the result reflects whatever was last stored.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackLimit
import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

internal class GetCashbackLimitsUseCase @Inject constructor(
    private val cashbackRepository: CashbackRepository,
) {

    fun getCashbackLimit(): CashbackLimit? {
        return mapToLimits(cashbackRepository.stateFlow.value)
    }

    private fun mapToLimits(cashback: Cashback?): CashbackLimit? {
        // Returns null when there is no snapshot or the snapshot has no limits.
        val cashbackLimits: CashbackLimits = cashback?.cashbackLimits ?: return null
        val spentInt = cashbackLimits.spent.toInt()
        val limitInt = cashbackLimits.spendingLimit.toInt()
        val month = getCurrentMonth(cashbackLimits)
        return CashbackLimit(spentInt, limitInt, month)
    }

    private fun getCurrentMonth(cashbackLimits: CashbackLimits): String {
        val input = "yyyy-MM-dd'T'HH:mm:ss"
        // periodStart must start with text in this pattern or parse throws ParseException; any
        // text after the seconds is ignored.
        val date = SimpleDateFormat(input).parse(cashbackLimits.periodStart)
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        // Stand-alone full month name
        val outputMonth = "LLLL"
        // Uses the default locale, so the month name follows the device language.
        return SimpleDateFormat(outputMonth).format(calendar.time)
    }
}
