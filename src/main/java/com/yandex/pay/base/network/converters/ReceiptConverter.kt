/*
 * Converts a receipt between domain and DTO forms in both directions, delegating its mark quantity
 * and agent to their converters.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.Receipt
import com.yandex.pay.core.network.models.ReceiptDto

import javax.inject.Inject

internal class ReceiptConverter @Inject constructor(
    private val markQuantityConverter: MarkQuantityConverter,
    private val agentConverter: AgentConverter,
) : Converter<Receipt?, ReceiptDto?> {
    /**
     * Null gives null; otherwise tax is copied and the nested parts are converted, each of them
     * allowed to be null.
     */
    override fun convert(from: Receipt?) = from?.let {
        ReceiptDto(
            tax = it.tax,
            markQuantity = markQuantityConverter.convert(it.markQuantity),
            agent = agentConverter.convert(it.agent),
        )
    }

    /**
     * Mirror of convert, using the nested converters' reverse directions.
     */
    override fun reverse(from: ReceiptDto?) = from?.let {
        Receipt(
            tax = it.tax,
            markQuantity = markQuantityConverter.reverse(it.markQuantity),
            agent = agentConverter.reverse(it.agent),
        )
    }
}
