/*
 * Takes a one-time snapshot of the billing fields that the current order requires, from the
 * required-fields repository's state, on the default dispatcher.
 */
package com.yandex.pay.base.core.usecases.order

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * The billing contact fields that the current order requires; none before it is loaded.
 */
internal class GetCurrentRequiredFieldsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val requiredFieldsRepository: RequiredFieldsRepository,
) : UseCase<Unit, Set<Field>>(dispatchers.default) {

    /**
     * Reads stateFlow.value once instead of collecting, so later changes are not seen. A null
     * state or null billingFields both give an empty set, and a field listed twice appears once.
     */
    override suspend fun run(params: Unit): Set<Field> =
        requiredFieldsRepository.stateFlow.value?.billingFields.orEmpty().toSet()
}
