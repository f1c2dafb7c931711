/*
 * A reducer that ignores the current state and replaces it with Data built from the given list,
 * keyed by id; for duplicate ids the last contact wins.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState

internal class RefreshContactsStateReducer(
    private val contacts: List<Contact>,
) : (ContactsState) -> ContactsState {

    override fun invoke(state: ContactsState): ContactsState {
        val data = contacts.associateBy { contact ->
            contact.id
        }
        // An empty list still gives Data, not Empty.
        return ContactsState.Data(data)
    }
}
