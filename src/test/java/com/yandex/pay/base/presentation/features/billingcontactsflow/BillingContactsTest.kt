/*
 * Drives the billing contact screens' view models against real repositories and a fake YPayApi.
 * The edit screen and the list screen share the contacts, billing and required-fields
 * repositories. The fake API records each request in sent and fails on demand through failing.
 * Tests can therefore check what was sent, how the repositories changed and which router calls
 * followed.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.usecases.TestDispatchers
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.base.presentation.features.TestRouter
import com.yandex.pay.base.presentation.features.TestStoreConfig
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListUiState
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.ContactRow
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.EditContactViewModel
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.contacts.ContactId
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingContactsTest {

    /**
     * Ann starts as the selected contact and has only an email; Bob has only a phone and is never
     * in the contacts repository.
     */
    private val ann = Contact(ContactId("c-1"), firstName = "Ann", email = "ann@example.org", isSelected = true)
    private val bob = Contact(ContactId("c-2"), firstName = "Bob", phone = "+79000000000")

    private val sent = mutableListOf<String>()
    private var failing = false
    /**
     * A dynamic proxy whose every method throws with the method's name. The api below delegates to
     * it, so any call other than the three overridden ones fails the test.
     */
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YPayApi::class.java)) { _, m, _ ->
        error("unexpected ${m.name}")
    } as YPayApi
    private val api = object : YPayApi by unused {
        // A created contact always comes back with id c-9, while an update returns the id it was
        // sent; updateContact throws if that id is null.
        override suspend fun createContact(contact: ContactDto) = answer("create", contact, ContactId("c-9"))
        override suspend fun updateContact(contact: ContactDto) = answer("update", contact, contact.id!!)
        // A failed removal records nothing in sent.
        override suspend fun removeContact(contactId: ContactId): Result<Unit> =
            if (failing) Result.failure(IllegalStateException()) else Result.success(Unit).also { sent += "remove ${contactId.value}" }

        // Checks failing before recording, so sent lists only calls that succeeded. The reply
        // copies the request's names, email and phone under the given id.
        private fun answer(call: String, dto: ContactDto, id: ContactId): Result<ContactDto> {
            if (failing) return Result.failure(IllegalStateException("offline"))
            sent += "$call ${dto.id?.value} ${dto.email} ${dto.phoneNumber}"
            return Result.success(ContactDto(id, dto.firstName, dto.secondName, null, dto.email, dto.phoneNumber))
        }
    }
    private val router = TestRouter()
    /**
     * Seeded with Ann, so Ann counts as the user's own contact and Bob does not.
     */
    private val contacts = ContactsRepository().apply { reduce { ContactsState.Data(mapOf(ann.id to ann)) } }
    private val billing = BillingContactsRepository()
    private val required = RequiredFieldsRepository()

    /**
     * Every use case gets the same api and repositories, so a save on the screen shows up in
     * contacts and billing. Metrica events are discarded.
     */
    private fun editScreen(args: Map<String, Any?> = emptyMap()) = EditContactViewModel(
        TestStoreConfig, router, SavedStateHandle(args), object : Metrica {
            override fun send(event: PayEvent) = Unit
        },
        CreateContactUseCase(TestDispatchers, api, contacts, billing),
        RemoveContactUseCase(TestDispatchers, api, contacts, billing),
        UpdateContactUseCase(TestDispatchers, api, contacts, billing),
        GetCurrentRequiredFieldsUseCase(TestDispatchers, required),
        ValidateEmailUseCase(),
        ValidatePhoneUseCase(),
    )

    /**
     * Throws a ClassCastException if the billing state is not Data.
     */
    private fun billingContacts() = (billing.stateFlow.value as BillingContactsState.Data).value

    @Test
    fun savingChecksEmailAndPhoneAndTheFieldsTheOrderRequires() {
        // Only the email is required here, so an empty phone must not be flagged.
        required.reduce { RequiredFields(listOf(Field.EMAIL)) }
        val screen = editScreen()
        fun errors() = screen.store.stateFlow.value.let { it.isEmailError to it.isPhoneError }

        // With empty fields, only the required email is flagged.
        screen.onSaveClick()
        assertEquals(true to false, errors())

        // An email without a domain ending and a phone of four digits are both rejected.
        screen.onEmailChanged("ann@example")
        screen.onPhoneChanged("12 34")
        screen.onSaveClick()
        assertEquals(true to true, errors())

        // An email with an inner space is still rejected while this phone now passes. Nothing is
        // sent, because any error blocks the save.
        screen.onEmailChanged("ann @example.org")
        screen.onPhoneChanged("+7 900 123 45 67")
        screen.onSaveClick()
        assertEquals(true to false, errors())
        assertEquals(emptyList<String>(), sent)

        // Outer spaces are trimmed from the email, and the phone goes out with its spaces removed.
        // The request carries no id, hence "create null".
        screen.onEmailChanged(" ann@example.org ")
        screen.onSaveClick()
        assertEquals(listOf("create null ann@example.org +79001234567"), sent)
        assertEquals(listOf("back"), router.calls)
        // A new contact is added to both repositories but does not take the selection from Ann.
        assertFalse(billingContacts().getValue(ContactId("c-9")).isSelected)
        assertTrue((contacts.stateFlow.value as ContactsState.Data).value.containsKey(ContactId("c-9")))

        // With only the phone required, entering just an email flags the phone and not the email.
        required.reduce { RequiredFields(listOf(Field.PHONE)) }
        val phoneRequired = editScreen()
        phoneRequired.onEmailChanged("bob@example.org")
        phoneRequired.onSaveClick()
        assertFalse(phoneRequired.store.stateFlow.value.isEmailError)
        assertTrue(phoneRequired.store.stateFlow.value.isPhoneError)
    }

    @Test
    fun editingKeepsTheSelectionRemovingDropsTheContactAndFailuresStayOnScreen() = runBlocking {
        // Ann is put into billing as the selected contact, so the test can check that editing
        // keeps her selection.
        billing.reduce { BillingContactsState.Data(mapOf(ann.id to ann)) }
        // The arguments Bundle is turned into a map for SavedStateHandle by reading every key back
        // as a string.
        val args = EditContactViewModel.arguments(ann).let { b -> b.keySet().associateWith { b.getString(it) } }

        val edit = editScreen(args)
        assertEquals("Ann", edit.store.stateFlow.value.firstName)
        edit.onPhoneChanged("+7 900 111 22 33")
        edit.onSaveClick()
        assertEquals(listOf("update c-1 ann@example.org +79001112233"), sent)
        // Only the phone changes, so Ann stays selected in billing after the update.
        assertEquals(ann.copy(phone = "+79001112233"), billingContacts().getValue(ann.id))

        // From here every API call fails.
        failing = true
        val remove = editScreen(args)
        remove.onRemoveClick()
        // first() suspends until the side effect is emitted, which is why the test runs inside
        // runBlocking.
        assertEquals(EditContactSideEffect.SaveError, remove.store.sideEffectFlow.first())
        // isSaving goes back to false after the failure, so the same screen can retry the removal.
        assertFalse(remove.store.stateFlow.value.isSaving)

        failing = false
        remove.onRemoveClick()
        // The retry succeeds and Ann leaves billing. The router holds one back from the update and
        // one from this removal, while the failed attempt added none.
        assertEquals(emptyMap<ContactId, Contact>(), billingContacts())
        assertEquals(listOf("back", "back"), router.calls)
    }

    @Test
    fun listWaitsForContactsMarksOwnOnesMutableAndChoosingOneSelectsIt() {
        // The saved billing id names Ann.
        val settings = UserSettingsRepository().apply {
            reduce { UserSettingsState.Initial(UserSettings(billingId = "c-1", defaultPaymentMethodId = null)) }
        }
        val list = BillingContactListViewModel(
            TestStoreConfig, SavedStateHandle(), router,
            GetBillingContactsFlowUseCase(TestDispatchers, billing),
            IsBillingContactMutableUseCase(contacts),
            SelectBillingContactUseCase(TestDispatchers, billing, UpdateBillingIdSettingsUseCase(TestDispatchers, settings)),
        )
        // The list shows Loading until billing holds Data.
        assertEquals(BillingContactListUiState.Loading, list.store.stateFlow.value)

        billing.reduce { BillingContactsState.Data(mapOf(ann.id to ann, bob.id to bob)) }
        // Rows follow the map's order. Ann is mutable because she is in the contacts repository,
        // and Bob is not.
        assertEquals(
            BillingContactListUiState.Content(listOf(ContactRow(ann, true), ContactRow(bob, false))),
            list.store.stateFlow.value
        )

        // Choosing Bob moves the selection to him, clears Ann's, and then leaves the screen.
        list.onContactClick(bob)
        assertEquals(mapOf(ann.id to false, bob.id to true), billingContacts().mapValues { it.value.isSelected })
        assertEquals(listOf("back"), router.calls)
    }
}
