/*
 * A reducer that inserts or replaces one contact by id, with the same result as the create
 * reducer. An update on Empty gives Data that holds only that contact.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState

internal class UpdateContactStateReducer(
    private val contact: Contact,
) : (ContactsState) -> ContactsState {

    override fun invoke(state: ContactsState): ContactsState {
        return when (state) {
            is ContactsState.Data -> {
                // A copy keeps the previous state's map untouched, and the other entries carry
                // over unchanged.
                val data = state.value.toMutableMap().apply {
                    put(contact.id, contact)
                }
                ContactsState.Data(data)
            }
            ContactsState.Empty -> {
                ContactsState.Data(
                    mapOf(contact.id to contact)
                )
            }
        }
    }
}
