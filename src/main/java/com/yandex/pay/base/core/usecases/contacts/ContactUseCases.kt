/*
 * Contact editing and checks. Create, update and remove each call the API on the io dispatcher
 * and, only on success, apply the change to both the contacts store and the billing contacts
 * store, so the two stay in step. A failed call comes back as a failed Result and leaves both
 * stores untouched. The backend's reply is mapped back to a Contact, falling back to the local id
 * when the reply carries none. The email and phone checks are plain regular-expression matches.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.utils.toPhoneServerStyle
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Saves a new contact; the id of the given one is not sent, the backend gives it. The contact
 * joins the user's contacts and the billing contacts, unselected.
 */
internal class CreateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val contactsRepository: ContactsRepository,
    private val billingContactsRepository: BillingContactsRepository,
) : UseCase<Contact, Result<Contact>>(dispatchers.io) {

    /**
     * The stores receive the contact built from the reply, falling back to the id of params when
     * the reply has no id.
     */
    override suspend fun run(params: Contact): Result<Contact> =
        api.createContact(params.toDto(id = null)).map { it.toContact(params.id) }.onSuccess { contact ->
            contactsRepository.reduce(CreateContactStateReducer(contact))
            // An Empty billing state becomes Data holding only this contact.
            billingContactsRepository.reduce { it.put(contact) }
        }
}

/**
 * Saves the contact's fields; a billing contact keeps its selection.
 */
internal class UpdateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val contactsRepository: ContactsRepository,
    private val billingContactsRepository: BillingContactsRepository,
) : UseCase<Contact, Result<Contact>>(dispatchers.io) {

    /**
     * The whole contact is sent under its own id.
     */
    override suspend fun run(params: Contact): Result<Contact> =
        api.updateContact(params.toDto()).map { it.toContact(params.id) }.onSuccess { contact ->
            contactsRepository.reduce(UpdateContactStateReducer(contact))
            // Selection is taken from the billing entry with this id; a contact that is not there
            // yet, or an Empty state, leaves it unselected.
            billingContactsRepository.reduce { state ->
                val selected = (state as? BillingContactsState.Data)?.value?.get(contact.id)?.isSelected ?: false
                state.put(contact.copy(isSelected = selected))
            }
        }
}

/**
 * Deletes the contact on the backend, then drops it from both stores; an Empty billing state stays
 * Empty.
 */
internal class RemoveContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val contactsRepository: ContactsRepository,
    private val billingContactsRepository: BillingContactsRepository,
) : UseCase<Contact, Result<Unit>>(dispatchers.io) {

    override suspend fun run(params: Contact): Result<Unit> =
        api.removeContact(params.id).onSuccess {
            contactsRepository.reduce(RemoveContactStateReducer(params))
            // Map minus a key leaves the map unchanged when that id is absent.
            billingContactsRepository.reduce { state ->
                when (state) {
                    is BillingContactsState.Empty -> state
                    is BillingContactsState.Data -> BillingContactsState.Data(state.value - params.id)
                }
            }
        }
}

/**
 * An address with one @ and a dot in its domain, e.g. ann@example.org.
 */
internal class ValidateEmailUseCase @Inject constructor() {

    fun execute(email: String): Boolean = EMAIL.matches(email.trim())

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+")
    }
}

/**
 * 10 to 15 digits after an optional plus, spaces aside, e.g. +7 900 123 45 67.
 */
internal class ValidatePhoneUseCase @Inject constructor() {

    /**
     * The check runs on the form toPhoneServerStyle produces, which is the same form that goes to
     * the backend.
     */
    fun execute(phone: String): Boolean = PHONE.matches(phone.toPhoneServerStyle())

    private companion object {
        // Only digits may follow the optional plus: "+79001234567" has 11 digits and passes, a
        // 9-digit number fails, and a plus anywhere but first fails.
        val PHONE = Regex("\\+?\\d{10,15}")
    }
}

/**
 * Adds the contact or replaces it by id; Empty becomes a Data with one entry.
 */
private fun BillingContactsState.put(contact: Contact): BillingContactsState = when (this) {
    is BillingContactsState.Empty -> BillingContactsState.Data(mapOf(contact.id to contact))
    is BillingContactsState.Data -> BillingContactsState.Data(value + (contact.id to contact))
}

/**
 * The id defaults to the contact's own, and create passes null; the phone goes out in server
 * style, and a null phone stays null.
 */
private fun Contact.toDto(id: ContactId? = this.id) =
    ContactDto(id, firstName, secondName, email = email, phoneNumber = phone?.toPhoneServerStyle())

/**
 * The reply's fields replace the sent ones, so the stores hold what the backend returned.
 */
private fun ContactDto.toContact(fallbackId: ContactId) = Contact(id ?: fallbackId, firstName, secondName, email, phoneNumber)
