/*
 * The row kinds of the billing-contact list: a header, contact rows with tap and edit callbacks,
 * an add row and two loading placeholders.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import com.yandex.pay.base.core.models.contacts.Contact

internal sealed interface BillingContactAdapterContract {
    /**
     * These data classes hold lambdas, so two items compare equal only when they hold the very
     * same lambda instances.
     */
    data class AddItem(val onClick: () -> Unit) : BillingContactAdapterContract

    data class ContactItem(
        val billingContact: Contact,
        val isMutable: Boolean,
        val onClick: (Contact) -> Unit,
        val onEditClick: (Contact) -> Unit,
    ) : BillingContactAdapterContract

    object HeaderItem : BillingContactAdapterContract
    object AddContactLoaderItem : BillingContactAdapterContract
    object LoaderItem : BillingContactAdapterContract
}
