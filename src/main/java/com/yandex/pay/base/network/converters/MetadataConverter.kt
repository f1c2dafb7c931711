/*
 * Wraps and unwraps the metadata value between the public type and its DTO, null to null; the DTO
 * is imported as MetadataDto since both are named Metadata.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.core.network.models.metadata.Metadata as MetadataDto

import javax.inject.Inject

internal class MetadataConverter @Inject constructor() : Converter<Metadata?, MetadataDto?> {
    override fun convert(from: Metadata?) = from?.let { MetadataDto(it.value) }

    override fun reverse(from: MetadataDto?) = from?.let { Metadata(it.value) }
}
