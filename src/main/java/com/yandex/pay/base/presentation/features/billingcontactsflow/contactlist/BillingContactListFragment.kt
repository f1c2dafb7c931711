/*
 * Shows billing contacts as a single list. `render` maps the view model's state to adapter items.
 * While loading, that is a header followed by two placeholder rows. With content, it is the
 * header, one row per contact, and an add row. Row clicks and the back button call into the view
 * model, which selects, edits or adds contacts.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentBillingContactListBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapter
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsComponent
import com.yandex.pay.core.mvi.BaseFragment

internal class BillingContactListFragment :
    BaseFragment<BillingContactListUiState, BillingContactListSideEffect>(R.layout.ypay_fragment_billing_contact_list) {

    override val viewModel: BillingContactListViewModel by viewModels {
        // The component is looked up only inside the factory producer, which runs when the view
        // model is first needed.
        val component: BillingContactsComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .billingContactsComponentFactory
                .create()
        }
        ViewModelSavedStateFactory(this, arguments, component.billingContactListViewModelFactory.toFactoryAdapter())
    }

    private val binding: YpayFragmentBillingContactListBinding by viewBinding(YpayFragmentBillingContactListBinding::bind)

    /**
     * The adapter is a field, so it outlives the view and is attached to each new list in
     * `onViewCreated`.
     */
    private val adapter = BillingContactAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayContactList.adapter = adapter
        binding.ypayBackButton.setOnClickListener { viewModel.onBackPressed() }
    }

    override fun render(state: BillingContactListUiState) {
        adapter.submitItems(
            when (state) {
                is BillingContactListUiState.Loading -> listOf(
                    BillingContactAdapterContract.HeaderItem,
                    BillingContactAdapterContract.LoaderItem,
                    BillingContactAdapterContract.AddContactLoaderItem,
                )
                is BillingContactListUiState.Content -> buildList {
                    add(BillingContactAdapterContract.HeaderItem)
                    // `mapTo` appends one `ContactItem` per row after the header, in the view
                    // model's order. An empty contact list leaves only the header and the add row.
                    // Each item holds method references to the view model, so row clicks reach it
                    // directly.
                    state.contacts.mapTo(this) { row ->
                        BillingContactAdapterContract.ContactItem(
                            billingContact = row.contact,
                            isMutable = row.isMutable,
                            onClick = viewModel::onContactClick,
                            onEditClick = viewModel::onEditClick,
                        )
                    }
                    // The add row always comes last.
                    add(BillingContactAdapterContract.AddItem(viewModel::onAddClick))
                }
            }
        )
    }
}
