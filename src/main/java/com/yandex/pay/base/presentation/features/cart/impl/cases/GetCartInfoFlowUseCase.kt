/*
 * Exposes the repository's cart as a flow for the cart screen, dropping the null placeholder so
 * subscribers see only loaded carts.
 */
package com.yandex.pay.base.presentation.features.cart.impl.cases

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The cart as the payment details publish it; nothing is emitted until they are loaded.
 */
internal class GetCartInfoFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cartInfoRepository: CartInfoRepository,
) : FlowUseCase<Unit, CartInfo>(dispatchers.default) {

    /**
     * Because stateFlow always holds a current value, a subscriber gets the cart at once if it is
     * already loaded. StateFlow also skips a value equal to the previous one.
     */
    override fun run(params: Unit): Flow<CartInfo> = cartInfoRepository.stateFlow.filterNotNull()
}
