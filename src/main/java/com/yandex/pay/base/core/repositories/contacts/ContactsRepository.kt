/*
 * Two session-wide stores that both start Empty: the user's saved contacts, and the billing
 * contacts, which also record which contact is selected. The contact use cases update both
 * together.
 */
package com.yandex.pay.base.core.repositories.contacts

import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.StateRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
public class ContactsRepository @Inject constructor() : StateRepository<ContactsState>(ContactsState.Empty)

@SessionScope
public class BillingContactsRepository @Inject constructor() :
    StateRepository<BillingContactsState>(BillingContactsState.Empty)
