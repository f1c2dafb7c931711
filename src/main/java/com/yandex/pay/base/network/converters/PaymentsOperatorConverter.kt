/*
 * Copies a payments operator's phones between domain and DTO forms; null maps to null.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.PaymentsOperator
import com.yandex.pay.core.network.models.PaymentsOperatorDto

import javax.inject.Inject

internal class PaymentsOperatorConverter @Inject constructor() : Converter<PaymentsOperator?, PaymentsOperatorDto?> {
    /**
     * The phone list goes through with no filtering or deduplication.
     */
    override fun convert(from: PaymentsOperator?) = from?.let { PaymentsOperatorDto(it.phones) }

    override fun reverse(from: PaymentsOperatorDto?) = from?.let { PaymentsOperator(it.phones) }
}
