/*
 * Contact models: a contact keyed by its id, empty or filled contact maps, and a billing contact
 * checked against the required phone and email fields.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId

public data class Contact(
    val id: ContactId,
    val firstName: String? = null,
    val secondName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val isSelected: Boolean = false,
)

/**
 * Empty is a separate case from Data holding an empty map.
 */
public sealed interface ContactsState {
    public data object Empty : ContactsState
    public data class Data(val value: Map<ContactId, Contact>) : ContactsState
}

public sealed interface BillingContactsState {
    public data object Empty : BillingContactsState
    public data class Data(val value: Map<ContactId, Contact>) : BillingContactsState
}

public enum class Field {
    PHONE,
    EMAIL
}

/**
 * The selected billing contact checked against the fields the order requires.
 */
public data class BillingContact(
    val contact: Contact,
    val validationStatus: ValidationStatus,
)

/**
 * Success means no required field is missing; for example, missingFields {EMAIL} makes isError
 * true.
 */
public data class ValidationStatus(val missingFields: Set<Field>) {
    val isSuccess: Boolean
        get() = missingFields.isEmpty()

    public fun isError(): Boolean = !isSuccess
}
