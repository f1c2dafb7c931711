/*
 * Recomputes the selected billing contact whenever the billing contacts or the required fields
 * change, delegating the check to GetCurrentSelectedBillingContactUseCase. Both sources are
 * StateFlows, so the first result comes as soon as the flow is collected.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The selected billing contact (as GetCurrentSelectedBillingContactUseCase checks it) each time the
 * contacts or the required fields change; null while none is selected.
 */
internal class GetSelectedBillingContactFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: BillingContactsRepository,
    private val requiredFieldsRepository: RequiredFieldsRepository,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentSelectedBillingContactUseCase,
) : FlowUseCase<Unit, BillingContact?>(dispatchers.default) {

    /**
     * combine only signals a change: its values are dropped and re-read by the one-shot use case.
     * distinctUntilChanged compares BillingContact values, so an edit to some other, unselected
     * contact emits nothing new.
     */
    override fun run(params: Unit): Flow<BillingContact?> =
        combine(billingContactsRepository.stateFlow, requiredFieldsRepository.stateFlow) { _, _ -> }
            .map { getCurrentSelectedBillingContactUseCase.execute(Unit) }
            .distinctUntilChanged()
}
