/*
 * Maps an agent between its domain and DTO forms in both directions, delegating its two operator
 * parts to their own converters.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.Agent
import com.yandex.pay.core.network.models.AgentDto

import javax.inject.Inject

internal class AgentConverter @Inject constructor(
    private val transferOperatorConverter: TransferOperatorConverter,
    private val paymentsOperatorConverter: PaymentsOperatorConverter,
) : Converter<Agent?, AgentDto?> {
    /**
     * A null agent yields null without calling the nested converters; otherwise agentType is
     * copied as is and each operator is converted, with null allowed for either one.
     */
    override fun convert(from: Agent?) = from?.let {
        AgentDto(
            agentType = it.agentType,
            transferOperator = transferOperatorConverter.convert(it.transferOperator),
            paymentsOperator = paymentsOperatorConverter.convert(it.paymentsOperator),
        )
    }

    /**
     * Mirror of convert, using each nested converter's reverse direction.
     */
    override fun reverse(from: AgentDto?) = from?.let {
        Agent(
            agentType = it.agentType,
            transferOperator = transferOperatorConverter.reverse(it.transferOperator),
            paymentsOperator = paymentsOperatorConverter.reverse(it.paymentsOperator),
        )
    }
}
