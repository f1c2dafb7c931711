/*
 * Reads the billing contacts and the order's required fields once, and returns the selected
 * contact with a validation status that names the required fields it leaves blank.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * The selected billing contact with the order's required fields that it lacks.
 */
internal class GetCurrentSelectedBillingContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: BillingContactsRepository,
    private val requiredFieldsRepository: RequiredFieldsRepository,
) : UseCase<Unit, BillingContact?>(dispatchers.default) {

    override suspend fun run(params: Unit): BillingContact? {
        // An Empty billing state gives null.
        val state = billingContactsRepository.stateFlow.value as? BillingContactsState.Data ?: return null
        // If several contacts are marked selected, the first in map order wins; if none is, the
        // result is null.
        val contact = state.value.values.firstOrNull { it.isSelected } ?: return null
        // Required fields that are not loaded yet count as none, so the contact is then reported
        // with nothing missing.
        val required = requiredFieldsRepository.stateFlow.value?.billingFields.orEmpty()
        // Example: with PHONE and EMAIL required and a contact whose email is "  ", the missing
        // set is {EMAIL}, because isNullOrBlank treats whitespace as blank.
        val missing = required.filterTo(mutableSetOf()) { field ->
            when (field) {
                Field.PHONE -> contact.phone.isNullOrBlank()
                Field.EMAIL -> contact.email.isNullOrBlank()
            }
        }
        return BillingContact(contact, ValidationStatus(missing))
    }
}
