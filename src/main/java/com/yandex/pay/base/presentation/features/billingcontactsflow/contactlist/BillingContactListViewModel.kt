/*
 * Backs the billing contact list. It collects the billing contacts flow for its whole life and
 * turns each emission into `Loading`, or into `Content` with a mutability flag per contact. Its
 * click handlers select a contact, open the edit screen for one, or open that screen empty to add
 * one. Selection and going back run inside an intent, while edit and add navigate directly.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.EditContactViewModel
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.Router
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal sealed interface BillingContactListUiState {
    object Loading : BillingContactListUiState
    /**
     * Rows keep the order of the contacts map's values.
     */
    data class Content(val contacts: List<ContactRow>) : BillingContactListUiState
}

/**
 * `isMutable` is worked out once per emission, when the state is built, not when the row is drawn.
 */
internal data class ContactRow(val contact: Contact, val isMutable: Boolean)

internal sealed interface BillingContactListSideEffect

internal class BillingContactListViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted savedStateHandle: SavedStateHandle,
    router: Router,
    getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
    private val isBillingContactMutableUseCase: IsBillingContactMutableUseCase,
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
) : BaseViewModel<BillingContactListUiState, BillingContactListSideEffect>(
    initialState = BillingContactListUiState.Loading,
    storeConfig = storeConfig,
    router = router,
) {

    init {
        intent {
            getBillingContactsFlowUseCase.execute().collect { contacts ->
                reducer {
                    // An `Empty` contacts state is shown as `Loading`, not as a list with no rows.
                    when (contacts) {
                        is BillingContactsState.Empty -> BillingContactListUiState.Loading
                        is BillingContactsState.Data -> BillingContactListUiState.Content(
                            contacts.value.values.map { ContactRow(it, isBillingContactMutableUseCase.execute(it)) }
                        )
                    }
                }
            }
        }
    }

    /**
     * The chosen contact becomes the billing contact and the list closes.
     */
    fun onContactClick(contact: Contact) = intent {
        // `goBack` runs only after `execute` returns, so the list closes after the selection is
        // made.
        selectBillingContactUseCase.execute(contact)
        router.goBack()
    }

    /**
     * Edit and add open the same edit screen. Edit passes the contact as arguments, and add passes
     * none.
     */
    fun onEditClick(contact: Contact) {
        router.navToLocal(R.id.ypay_action_global_ypay_editcontactfragment, EditContactViewModel.arguments(contact))
    }

    fun onAddClick() {
        router.navToLocal(R.id.ypay_action_global_ypay_editcontactfragment)
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<BillingContactListViewModel>
}
