/*
 * Builds the cashback request DTO from the owner, unwrapping the id wrappers into raw values.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.api.CurrencyCodeDto

import javax.inject.Inject

internal class CashbackRequestConverter @Inject constructor() : OneWayConverter<CashbackOwner, CashbackRequestDto> {
    /**
     * An absent orderId gives null; the currency maps by name, so valueOf throws if the DTO enum
     * lacks that name.
     */
    override fun convert(from: CashbackOwner) = CashbackRequestDto(
        merchantId = from.merchantId.value,
        cardId = from.cardId,
        amount = from.amount,
        currencyCode = CurrencyCodeDto.valueOf(from.currencyCode.name),
        orderId = from.orderId?.value,
    )
}
