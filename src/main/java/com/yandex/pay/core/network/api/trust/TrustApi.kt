/*
 * Declares card binding: bindCard submits a new card, and checkBinding polls that binding's
 * status. Both report failure through Result.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.models.BindCardResponseDto
import com.yandex.pay.core.network.models.CheckBindingResponseDto
import com.yandex.pay.core.network.models.NewCardDto
import com.yandex.pay.core.network.polling.PollingStep

/**
 * Card binding. Every call gives its answer, or a NetworkException.
 */
internal interface TrustApi {

    suspend fun bindCard(card: NewCardDto): Result<BindCardResponseDto>

    /**
     * Polls the binding, handing each answer to [listener], until it says Done.
     */
    suspend fun checkBinding(
        bindingId: String,
        listener: suspend (CheckBindingResponseDto) -> PollingStep,
    ): Result<Unit>
}
