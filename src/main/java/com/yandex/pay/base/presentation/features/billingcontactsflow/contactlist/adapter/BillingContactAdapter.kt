/*
 * Shows the billing-contact list through one delegate per row kind (header, contact, add and two
 * loaders), with the whole list swapped in on each submit.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

internal class BillingContactAdapter : ListDelegationAdapter<List<BillingContactAdapterContract>>(
    headerItemAdapterDelegate(),
    contactItemAdapterDelegate(),
    addItemAdapterDelegate(),
    loadingItemAdapterDelegate(),
    loadingAddItemAdapterDelegate(),
) {

    fun submitItems(items: List<BillingContactAdapterContract>) {
        this.items = items
        // Every row is rebound, because no diff against the previous list is computed.
        notifyDataSetChanged()
    }
}
