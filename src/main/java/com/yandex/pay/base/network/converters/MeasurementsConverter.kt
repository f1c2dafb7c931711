/*
 * Converts item measurements between domain and DTO forms; null in gives null out.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.Measurements
import com.yandex.pay.core.network.models.MeasurementsDto

import javax.inject.Inject

internal class MeasurementsConverter @Inject constructor() : Converter<Measurements?, MeasurementsDto?> {
    /**
     * Named arguments keep each dimension in its place even though the two constructors list them
     * in different orders.
     */
    override fun convert(from: Measurements?) = from?.run {
        MeasurementsDto(weight = weight, height = height, length = length, width = width)
    }

    override fun reverse(from: MeasurementsDto?) = from?.run {
        Measurements(length = length, height = height, width = width, weight = weight)
    }
}
