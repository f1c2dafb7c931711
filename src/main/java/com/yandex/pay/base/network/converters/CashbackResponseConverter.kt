/*
 * Turns a cashback response into the domain Cashback, reading amount, category and optional limits
 * from its nested cashback object. Limits are converted only when present.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.core.network.models.CashbackLimitsDto
import com.yandex.pay.core.network.models.CashbackResponseDto

import javax.inject.Inject

internal class CashbackResponseConverter @Inject constructor(
    private val currencyCodeConverter: CurrencyCodeConverter,
) : OneWayConverter<CashbackResponseDto, Cashback> {

    /**
     * A response without limits yields cashbackLimits set to null rather than a default object.
     */
    override fun convert(from: CashbackResponseDto): Cashback {
        return Cashback(
            amount = from.cashback.amount,
            cashbackCategoryId = from.cashback.category,
            cashbackLimits = from.cashback.cashbackLimits?.toDomain()
        )
    }

    private fun CashbackLimitsDto.toDomain(): CashbackLimits {
        return CashbackLimits(
            periodStart = periodStart,
            periodEnd = periodEnd,
            spendingLimit = spendingLimit.toDouble(),
            spent = spent.toDouble(),
            currency = currencyCodeConverter.reverse(currency),
        )
    }
}
