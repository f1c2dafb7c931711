/*
 * Contract for loading the user's cards, with success or failure reported through the Result.
 */
package com.yandex.pay.base.core.usecases.network.cards

import com.yandex.pay.base.core.models.cards.UserCard

internal interface RequestCardsUseCase {
    suspend fun execute(params: Unit): Result<List<UserCard>>
}
