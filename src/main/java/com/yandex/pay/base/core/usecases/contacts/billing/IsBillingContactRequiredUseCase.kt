/*
 * Decides from the required fields store alone whether the payment needs a billing contact; fields
 * that are not loaded yet, or an empty list, give false.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Whether the order asks for any billing field, so a billing contact must be chosen.
 */
internal class IsBillingContactRequiredUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val requiredFieldsRepository: RequiredFieldsRepository,
) : UseCase<Unit, Boolean>(dispatchers.default) {

    /**
     * Reads the current value once and never waits for the fields to load.
     */
    override suspend fun run(params: Unit): Boolean =
        requiredFieldsRepository.stateFlow.value?.billingFields.orEmpty().isNotEmpty()
}
