/*
 * Converts a mark quantity fraction between domain and DTO forms, passing null through as null.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.MarkQuantity
import com.yandex.pay.core.network.models.MarkQuantityDto

import javax.inject.Inject

internal class MarkQuantityConverter @Inject constructor() : Converter<MarkQuantity?, MarkQuantityDto?> {
    /**
     * Arguments are positional, so numerator and denominator must keep this order in both
     * constructors.
     */
    override fun convert(from: MarkQuantity?) = from?.let { MarkQuantityDto(it.numerator, it.denominator) }

    override fun reverse(from: MarkQuantityDto?) = from?.let { MarkQuantity(it.numerator, it.denominator) }
}
