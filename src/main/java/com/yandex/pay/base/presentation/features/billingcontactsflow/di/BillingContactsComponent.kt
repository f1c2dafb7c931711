/*
 * A Dagger subcomponent of the billing-contacts flow that hands out the view-model factories of
 * the contact list and of the contact editor. Callers build it through its Factory, which the edit
 * screen reaches from the activity component.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.EditContactViewModel
import dagger.Subcomponent

@Subcomponent
internal interface BillingContactsComponent {

    val billingContactListViewModelFactory: BillingContactListViewModel.Factory
    val editContactViewModelFactory: EditContactViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<BillingContactsComponent>
}
