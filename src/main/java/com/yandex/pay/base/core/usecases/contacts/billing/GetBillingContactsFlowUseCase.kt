/*
 * Exposes the billing contacts store as a flow, so a collector gets the current state at once and
 * then each change the contact use cases make.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The billing contacts; Empty until the user's contacts are loaded.
 */
internal class GetBillingContactsFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: BillingContactsRepository,
) : FlowUseCase<Unit, BillingContactsState>(dispatchers.default) {

    /**
     * The StateFlow is returned as it is; a slow collector sees only the latest state.
     */
    override fun run(params: Unit): Flow<BillingContactsState> = billingContactsRepository.stateFlow
}
