/*
 * Returns the payment-screen experiment exactly as the experiments repository holds it, run on the
 * default dispatcher through the UseCase base; no request, cache or fallback value is added here.
 */
package com.yandex.pay.base.core.usecases.experiments

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment
import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class GetPaymentScreenExperimentUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val experimentsRepository: IExperimentsRepository,
) : UseCase<Unit, PaymentScreenExperiment>(dispatchers.default) {

    /**
     * The property is read on every run, so a value the repository changes is seen on the next
     * call.
     */
    override suspend fun run(params: Unit): PaymentScreenExperiment = experimentsRepository.paymentScreenExperiment
}
