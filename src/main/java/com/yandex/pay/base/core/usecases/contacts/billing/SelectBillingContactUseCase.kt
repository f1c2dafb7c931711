/*
 * Marks one billing contact as selected and saves its id. It first reduces the repository state so
 * that only the contact whose id matches is flagged as selected. It then passes the same id to the
 * settings use case. The work runs on the main-immediate dispatcher given to the base UseCase.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class SelectBillingContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: BillingContactsRepository,
    private val updateBillingIdSettingsUseCase: UpdateBillingIdSettingsUseCase,
) : UseCase<Contact, Unit>(dispatchers.mainImmediate) {

    override suspend fun run(params: Contact) {
        billingContactsRepository.reduce { state ->
            when (state) {
                is BillingContactsState.Empty -> state
                is BillingContactsState.Data -> updateSelectedContact(state, params)
            }
        }
        // This runs after the reduce returns, even when the state was Empty, so the id is saved
        // even when there are no contacts to update.
        updateBillingIdSettingsUseCase.execute(params.id)
    }

    // Marks only the contact with the selected id as selected.
    private fun updateSelectedContact(
        data: BillingContactsState.Data,
        selectedContact: Contact,
    ): BillingContactsState.Data {
        // Keys are kept and each contact is copied. If contacts a (selected) and b exist and b is
        // chosen, a becomes false and b true. If no id matches, every contact ends up unselected.
        val contacts = data.value.mapValues { (_, contact) ->
            contact.copy(isSelected = contact.id == selectedContact.id)
        }
        return BillingContactsState.Data(contacts)
    }
}
