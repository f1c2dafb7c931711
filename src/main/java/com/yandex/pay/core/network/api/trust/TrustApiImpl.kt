/*
 * Implements card binding over TrustNetwork. bindCard wraps the card with the environment's
 * service token and region id and POSTs it. checkBinding repeats a GET of that binding through
 * poll with the injected options. Both paths sit under trust/bindings, relative to the base URL.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.common.call
import com.yandex.pay.core.network.models.BindCardRequestDto
import com.yandex.pay.core.network.models.BindCardResponseDto
import com.yandex.pay.core.network.models.CheckBindingResponseDto
import com.yandex.pay.core.network.models.NewCardDto
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.poll
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.encode
import javax.inject.Inject

internal class TrustApiImpl @Inject constructor(
    private val network: TrustNetwork,
    private val serializer: Serializer,
    private val trustEnvironment: TrustEnvironment,
    private val pollingOptions: PollingOptions,
) : TrustApi {

    /**
     * The session's service token and region go with the card.
     */
    override suspend fun bindCard(card: NewCardDto): Result<BindCardResponseDto> {
        // The token and region are read from the injected environment on every call.
        val request = BindCardRequestDto(
            card = card,
            serviceToken = trustEnvironment.serviceToken.value,
            regionId = trustEnvironment.regionId.value,
        )
        return network.call(serializer, "POST", BINDINGS, serializer.encode(request))
    }

    override suspend fun checkBinding(
        bindingId: String,
        listener: suspend (CheckBindingResponseDto) -> PollingStep,
    ): Result<Unit> = poll(pollingOptions, listener) {
        // For example, binding id b1 gives the path trust/bindings/b1.
        network.call<CheckBindingResponseDto>(serializer, "GET", "$BINDINGS/$bindingId")
    }

    private companion object {
        /**
         * Has no leading slash, so it resolves below the base URL's path.
         */
        const val BINDINGS = "trust/bindings"
    }
}
