/*
 * Reduces merchant data to its raw id string for requests; nothing else of the merchant is used.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter

import javax.inject.Inject

/**
 * The merchant as requests name it: by its id.
 */
internal class MerchantDataConverter @Inject constructor() : OneWayConverter<MerchantData, String> {
    override fun convert(from: MerchantData) = from.id.value
}
