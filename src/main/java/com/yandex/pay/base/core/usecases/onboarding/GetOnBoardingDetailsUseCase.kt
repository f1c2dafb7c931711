/*
 * Wraps the injected MerchantData into OnBoardingDetails for the onboarding screen; no request is
 * made, since the merchant already comes from the dependency graph.
 */
package com.yandex.pay.base.core.usecases.onboarding

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * What the sign-in onboarding shows: who is paid.
 */
public data class OnBoardingDetails(val merchantData: MerchantData)

internal class GetOnBoardingDetailsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val merchantData: MerchantData,
) : UseCase<Unit, OnBoardingDetails>(dispatchers.default) {

    /**
     * A new wrapper is built on each call, but it holds the same merchantData instance that was
     * injected.
     */
    override suspend fun run(params: Unit): OnBoardingDetails = OnBoardingDetails(merchantData)
}
