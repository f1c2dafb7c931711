/*
 * Converts transfer operator details between domain and DTO forms, null to null, reshaping phones
 * between a single value and a list.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.TransferOperator
import com.yandex.pay.core.network.models.TransferOperatorDto

import javax.inject.Inject

/**
 * The domain keeps one phone: the first of the DTO's list.
 */
internal class TransferOperatorConverter @Inject constructor() : Converter<TransferOperator?, TransferOperatorDto?> {
    override fun convert(from: TransferOperator?) = from?.run {
        // A phone becomes a one-item list; no phone gives a null list, not an empty one.
        TransferOperatorDto(inn = inn, name = name, address = address, phones = phone?.let(::listOf))
    }

    override fun reverse(from: TransferOperatorDto?) = from?.run {
        // An empty list also gives a null phone.
        TransferOperator(name = name, phone = phones?.firstOrNull(), address = address, inn = inn)
    }
}
