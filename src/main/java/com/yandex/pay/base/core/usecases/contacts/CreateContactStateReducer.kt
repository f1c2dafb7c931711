/*
 * A reducer that adds one contact to the contacts map, keyed by its id. It turns an Empty state
 * into Data with just that contact and replaces any existing entry with the same id.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState

internal class CreateContactStateReducer(
    private val contact: Contact,
) : (ContactsState) -> ContactsState {

    override fun invoke(state: ContactsState): ContactsState {
        return when (state) {
            is ContactsState.Empty -> {
                ContactsState.Data(
                    mapOf(contact.id to contact)
                )
            }

            is ContactsState.Data -> {
                // Works on a copy, so the incoming state's map is not changed.
                val data = state.value.toMutableMap().apply {
                    put(contact.id, contact)
                }
                ContactsState.Data(data)
            }
        }
    }
}
