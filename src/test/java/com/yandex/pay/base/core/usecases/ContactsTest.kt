/*
 * Checks the contact state reducers and billing contact selection. Each reducer is built with its
 * argument and then called on a ContactsState, returning the next state. The Data form is a map
 * keyed by contact id, which the data helper builds. The selection test wires
 * SelectBillingContactUseCase to a billing repository and, through UpdateBillingIdSettingsUseCase,
 * to a settings repository. It then reads both state flows after a single execute.
 */
package com.yandex.pay.base.core.usecases

import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.usecases.contacts.CreateContactStateReducer
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsStateReducer
import com.yandex.pay.base.core.usecases.contacts.RemoveContactStateReducer
import com.yandex.pay.base.core.usecases.contacts.UpdateContactStateReducer
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.core.network.models.contacts.ContactId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ContactsTest {
    private val ann = Contact(ContactId("1"), firstName = "Ann", email = "ann@example.org")
    private val bob = Contact(ContactId("2"), firstName = "Bob", phone = "+7 900 000 00 00")

    /**
     * associateBy keys each contact by id, so the map holds one entry per id and a repeated id
     * keeps the last contact.
     */
    private fun data(vararg contacts: Contact) = ContactsState.Data(contacts.associateBy { it.id })

    @Test
    fun createAndUpdateUpsertByIdFromEmptyOrData() {
        // Create on Empty starts a Data map; on Data it adds the new contact beside the existing
        // ones.
        assertEquals(data(ann), CreateContactStateReducer(ann)(ContactsState.Empty))
        assertEquals(data(ann, bob), CreateContactStateReducer(bob)(data(ann)))

        val renamed = ann.copy(firstName = "Anna")
        // Update replaces the entry with the same id and keeps the others. On Empty it behaves
        // like create and starts a Data map.
        assertEquals(data(renamed, bob), UpdateContactStateReducer(renamed)(data(ann, bob)))
        assertEquals(data(renamed), UpdateContactStateReducer(renamed)(ContactsState.Empty))
    }

    @Test
    fun removeDropsOnlyThatIdAndRefreshReplacesAll() {
        assertEquals(data(bob), RemoveContactStateReducer(ann)(data(ann, bob)))
        // Removing the last contact leaves Data with an empty map rather than Empty, and removing
        // from Empty keeps Empty.
        assertEquals(ContactsState.Data(emptyMap()), RemoveContactStateReducer(bob)(data(bob)))
        assertEquals(ContactsState.Empty, RemoveContactStateReducer(ann)(ContactsState.Empty))

        // Refresh ignores the previous entries and replaces them all, so even Empty with an empty
        // list becomes Data.
        assertEquals(data(bob), RefreshContactsStateReducer(listOf(bob))(data(ann)))
        assertEquals(ContactsState.Data(emptyMap()), RefreshContactsStateReducer(emptyList())(ContactsState.Empty))
    }

    @Test
    fun choosingBillingContactMarksItAloneAndKeepsItsIdInSettings() = runBlocking {
        val billing = BillingContactsRepository().apply {
            // Contact 1 starts as selected, so the test can see the selection move away from it
            // rather than only appear.
            reduce { BillingContactsState.Data(mapOf(ann.id to ann.copy(isSelected = true), bob.id to bob)) }
        }
        val settings = UserSettingsRepository().apply {
            reduce { UserSettingsState.Initial(UserSettings(billingId = "1", defaultPaymentMethodId = "card")) }
        }
        val useCase = SelectBillingContactUseCase(
            TestDispatchers, billing, UpdateBillingIdSettingsUseCase(TestDispatchers, settings)
        )

        // TestDispatchers run the work inline, so both repositories hold their final state once
        // execute returns.
        useCase.execute(bob)

        val selected = (billing.stateFlow.value as BillingContactsState.Data).value.mapValues { it.value.isSelected }
        // Selecting contact 2 clears the flag on contact 1, leaving exactly one selected contact.
        assertEquals(mapOf(ann.id to false, bob.id to true), selected)
        // The billing id changes from 1 to 2, the default payment method id is kept, and the state
        // becomes Updated.
        assertEquals(
            UserSettingsState.Updated(UserSettings(billingId = "2", defaultPaymentMethodId = "card")),
            settings.stateFlow.value
        )
    }
}
