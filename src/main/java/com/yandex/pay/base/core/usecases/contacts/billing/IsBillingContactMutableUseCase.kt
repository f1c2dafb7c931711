/*
 * Checks synchronously whether the contact's id is among the loaded saved contacts; before they
 * load, or while the state is Empty, every contact counts as not editable.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import javax.inject.Inject

/**
 * Only the user's own saved contacts can be edited or removed.
 */
internal class IsBillingContactMutableUseCase @Inject constructor(
    private val contactsRepository: ContactsRepository,
) {

    /**
     * "== true" turns the null from a non-Data state into false.
     */
    fun execute(contact: Contact): Boolean =
        (contactsRepository.stateFlow.value as? ContactsState.Data)?.value?.containsKey(contact.id) == true
}
