/*
 * Maps country codes one to one between the public API enum and the network enum, in both
 * directions.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.CountryCode
import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.core.network.models.api.CountryCodeDto

import javax.inject.Inject

internal class CountryCodeConverter @Inject constructor() : Converter<CountryCode, CountryCodeDto> {
    /**
     * Both when expressions are exhaustive with no else branch, so adding a constant to either
     * enum breaks compilation until both directions handle it.
     */
    override fun convert(from: CountryCode) = when (from) {
        CountryCode.RU -> CountryCodeDto.RU
        CountryCode.US -> CountryCodeDto.US
    }

    override fun reverse(from: CountryCodeDto) = when (from) {
        CountryCodeDto.RU -> CountryCode.RU
        CountryCodeDto.US -> CountryCode.US
    }
}
