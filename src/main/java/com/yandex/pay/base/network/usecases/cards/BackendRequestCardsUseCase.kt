/*
 * Fetches the user's cards from the YPay API and turns each DTO into a domain card. The request
 * needs no input: transformRequest maps Unit to Unit, performRequest calls getCards, and
 * transformResponse maps the returned list.
 */
package com.yandex.pay.base.network.usecases.cards

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.usecases.network.cards.RequestCardsUseCase
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

internal class BackendRequestCardsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val cardNetworkConverter: CardNetworkConverter,
    private val bankLogosConverter: BankLogosConverter,
) : BackendUseCase<Unit, Unit, List<UserCardDto>, List<UserCard>>(dispatchers), RequestCardsUseCase {

    override fun transformRequest(params: Unit) = Unit

    override suspend fun performRequest(request: Unit) = api.getCards()

    /**
     * A single card whose network name the domain enum lacks throws in CardNetworkConverter, so
     * the whole list fails rather than that card being skipped.
     */
    override fun transformResponse(response: List<UserCardDto>) = response.map {
        // A missing bank logo stays null; the logo converter runs only when a logo is present.
        UserCard(
            id = it.id,
            cardNetwork = cardNetworkConverter.convert(it.cardNetwork),
            issuerBank = it.issuerBank,
            last4Digits = it.last4Digits,
            bankLogo = it.bankLogo?.let(bankLogosConverter::convert),
        )
    }
}
