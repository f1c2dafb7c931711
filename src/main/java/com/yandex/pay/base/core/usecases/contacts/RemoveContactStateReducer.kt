/*
 * A reducer that drops the contact whose id matches the given contact's id; an Empty state stays
 * Empty.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState

internal class RemoveContactStateReducer(
    private val contact: Contact,
) : (ContactsState) -> ContactsState {

    override fun invoke(state: ContactsState): ContactsState {
        return when (state) {
            is ContactsState.Empty -> {
                ContactsState.Empty
            }
            is ContactsState.Data -> {
                // Matches by id only; removing the last contact leaves Data with an empty map
                // rather than Empty.
                val data = state.value.filterKeys { it != contact.id }
                    .toMutableMap()
                ContactsState.Data(data)
            }
        }
    }
}
