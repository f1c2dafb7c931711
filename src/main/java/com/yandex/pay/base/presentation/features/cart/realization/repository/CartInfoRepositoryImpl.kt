/*
 * Cart repository kept as a StateRepository of a nullable CartInfo, which starts as null until a
 * cart is stored.
 */
package com.yandex.pay.base.presentation.features.cart.realization.repository

import com.yandex.pay.base.core.repositories.StateRepository
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import javax.inject.Inject

internal class CartInfoRepositoryImpl @Inject constructor() :
    StateRepository<CartInfo?>(null), CartInfoRepository
