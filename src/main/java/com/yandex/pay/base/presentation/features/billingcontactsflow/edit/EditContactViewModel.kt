/*
 * Holds the contact edit screen's state and turns it into create, update or remove calls. The
 * starting contact comes from saved-state keys written by arguments(), the required fields are
 * loaded once at start, and each field edit replaces one state value. Saving first checks the
 * email and phone against the required set and their validators. It then marks the state as
 * saving, calls the use case, and either goes back or clears saving and emits SaveError. Removal
 * ends the same way, through onSaved.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.contacts.ContactId
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The contact being written; a null id is a new contact.
 */
internal data class EditContactUiState(
    val id: ContactId?,
    val firstName: String,
    val secondName: String,
    val email: String,
    val phone: String,
    val requiredFields: Set<Field> = emptySet(),
    val isEmailError: Boolean = false,
    val isPhoneError: Boolean = false,
    val isSaving: Boolean = false,
)

/**
 * Sent once per failed save or removal.
 */
internal sealed interface EditContactSideEffect {
    object SaveError : EditContactSideEffect
}

/**
 * The starting state comes from the saved-state values. A missing id means a new contact, and a
 * missing or null text value starts empty.
 */
internal class EditContactViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    @Assisted savedStateHandle: SavedStateHandle,
    metrica: Metrica,
    private val createContactUseCase: CreateContactUseCase,
    private val removeContactUseCase: RemoveContactUseCase,
    private val updateContactUseCase: UpdateContactUseCase,
    private val getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
) : BaseViewModel<EditContactUiState, EditContactSideEffect>(
    initialState = EditContactUiState(
        id = savedStateHandle.get<String>(ID_KEY)?.let(::ContactId),
        firstName = savedStateHandle.get<String>(FIRST_NAME_KEY).orEmpty(),
        secondName = savedStateHandle.get<String>(SECOND_NAME_KEY).orEmpty(),
        email = savedStateHandle.get<String>(EMAIL_KEY).orEmpty(),
        phone = savedStateHandle.get<String>(PHONE_KEY).orEmpty(),
    ),
    storeConfig = storeConfig,
    router = router,
) {

    /**
     * Until this lookup ends, requiredFields is empty, so a save made in the meantime treats no
     * blank field as an error.
     */
    init {
        intent {
            val required = getCurrentRequiredFieldsUseCase.execute(Unit)
            reducer { state.copy(requiredFields = required) }
        }
    }

    fun onFirstNameChanged(text: String) = intent { reducer { state.copy(firstName = text) } }

    fun onSecondNameChanged(text: String) = intent { reducer { state.copy(secondName = text) } }

    /**
     * Editing the email or phone clears its error, so the message lasts only until the next
     * change.
     */
    fun onEmailChanged(text: String) = intent { reducer { state.copy(email = text, isEmailError = false) } }

    fun onPhoneChanged(text: String) = intent { reducer { state.copy(phone = text, isPhoneError = false) } }

    /**
     * A field is wrong when it is required and blank, or filled in and malformed; nothing is
     * saved then. Otherwise the contact is created or updated and the screen closes.
     */
    fun onSaveClick() = intent {
        // The check and the saved contact both use this one snapshot, taken when the intent
        // starts.
        val current = state
        // For example, with EMAIL required a blank email is wrong. With EMAIL optional a blank
        // email passes, and a filled one must pass validateEmailUseCase.
        val isEmailError = current.isWrong(Field.EMAIL, current.email, validateEmailUseCase::execute)
        val isPhoneError = current.isWrong(Field.PHONE, current.phone, validatePhoneUseCase::execute)
        if (isEmailError || isPhoneError) {
            // Both flags are written together, so a field that now passes loses its earlier error
            // too.
            reducer { state.copy(isEmailError = isEmailError, isPhoneError = isPhoneError) }
            return@intent
        }
        reducer { state.copy(isSaving = true) }
        val contact = current.toContact()
        // A null id creates a contact; any other id updates that contact.
        val result = if (current.id == null) createContactUseCase.execute(contact) else updateContactUseCase.execute(contact)
        onSaved(result.isSuccess)
    }

    /**
     * Removes the contact built from the current state, with the same loading and result handling
     * as saving.
     */
    fun onRemoveClick() = intent {
        reducer { state.copy(isSaving = true) }
        onSaved(removeContactUseCase.execute(state.toContact()).isSuccess)
    }

    /**
     * On success the screen is left through the router. On failure loading ends and SaveError is
     * emitted, so the button can be pressed again.
     */
    private suspend fun IntentContext<EditContactUiState, EditContactSideEffect>.onSaved(
        isSuccess: Boolean,
    ) {
        if (isSuccess) {
            router.goBack()
        } else {
            reducer { state.copy(isSaving = false) }
            sideEffect(EditContactSideEffect.SaveError)
        }
    }

    /**
     * A blank value is wrong only when its field is required; a filled value is wrong when the
     * validator rejects it. For example, a phone of "  " with PHONE required gives true, and a
     * phone of "12" gives true only if validatePhoneUseCase rejects it.
     */
    private fun EditContactUiState.isWrong(field: Field, value: String, isValid: (String) -> Boolean): Boolean =
        if (value.isBlank()) field in requiredFields else !isValid(value)

    private fun EditContactUiState.toContact() = Contact(
        id = id ?: ContactId(""),
        firstName = firstName.ifBlank { null },
        secondName = secondName.ifBlank { null },
        email = email.trim().ifBlank { null },
        phone = phone.trim().ifBlank { null },
    )

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<EditContactViewModel>

    /**
     * These keys are shared by arguments() and the saved-state reads in the constructor, so the
     * two must change together. A null name, email or phone is put into the bundle as null and
     * read back as empty text.
     */
    companion object {
        private const val ID_KEY = "contact_id"
        private const val FIRST_NAME_KEY = "contact_first_name"
        private const val SECOND_NAME_KEY = "contact_second_name"
        private const val EMAIL_KEY = "contact_email"
        private const val PHONE_KEY = "contact_phone"

        /**
         * The arguments that open the screen on an existing contact.
         */
        fun arguments(contact: Contact): Bundle = bundleOf(
            ID_KEY to contact.id.value,
            FIRST_NAME_KEY to contact.firstName,
            SECOND_NAME_KEY to contact.secondName,
            EMAIL_KEY to contact.email,
            PHONE_KEY to contact.phone,
        )
    }
}
