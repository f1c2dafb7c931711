/*
 * Renders each kind of BillingContactAdapterContract item in the billing contact list as a
 * RecyclerView adapter delegate. It covers an add row, contact rows, a header and two loader rows.
 * Each factory inflates its own binding without attaching it to the parent. Only the add and
 * contact delegates send clicks back to callbacks carried by the item. The contact delegate
 * rebuilds its state and listeners in bind because views are reused for different contacts.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import android.os.Build
import android.widget.Button
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenAddBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenAddLoaderBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenContactBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenHeaderBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenLoaderBinding
import com.yandex.pay.base.presentation.views.contact.ContactListItemView
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo

internal fun addItemAdapterDelegate() =
    adapterDelegateViewBinding<BillingContactAdapterContract.AddItem, BillingContactAdapterContract, YpayItemContactListScreenAddBinding>(
        { layoutInflater, root -> YpayItemContactListScreenAddBinding.inflate(layoutInflater, root, false) }
    ) {
        // The listener is set once, at creation, and reads item only when a click happens, so it
        // uses the currently bound item.
        binding.root.setOnClickListener { item.onClick() }
        // Accessibility services announce this row as a button.
        binding.root.setAccessibilityNodeClass(Button::class.java)
    }

internal fun contactItemAdapterDelegate() =
    adapterDelegateViewBinding<BillingContactAdapterContract.ContactItem, BillingContactAdapterContract, YpayItemContactListScreenContactBinding>(
        { layoutInflater, root -> YpayItemContactListScreenContactBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // Selection maps to the Selected or Unselected accessory, and isMutable maps to
            // Mutable or Locked; for example, a selected contact that is not mutable shows
            // Selected with Locked.
            binding.root.update(
                ContactListItemView.ContactState(
                    item.billingContact,
                    if (item.billingContact.isSelected) {
                        ContactListItemView.AccessoryType.Selected
                    } else {
                        ContactListItemView.AccessoryType.Unselected
                    },
                    if (item.isMutable) {
                        ContactListItemView.ContactEditState.Mutable
                    } else {
                        ContactListItemView.ContactEditState.Locked
                    },
                )
            )

            binding.root.setOnClickListener { item.onClick(item.billingContact) }
            binding.root.setOnEditClick {
                // The edit callback fires only for mutable contacts, so a Locked row ignores edit
                // taps.
                if (item.isMutable) item.onEditClick(
                    item.billingContact
                )
            }
            // The accessibility info goes on contentLayout, not root, announcing it as a button
            // that mirrors the contact's selection.
            binding.root.contentLayout.setAccessibilityNodeClassInfo {
                it.className = Button::class.java.name
                it.isSelected = item.billingContact.isSelected
            }
        }
    }

internal fun headerItemAdapterDelegate() =
    adapterDelegateViewBinding<BillingContactAdapterContract.HeaderItem, BillingContactAdapterContract, YpayItemContactListScreenHeaderBinding>(
        { layoutInflater, root ->
            val binding = YpayItemContactListScreenHeaderBinding.inflate(layoutInflater, root, false)
            // isAccessibilityHeading exists only from API 28 (P), so older devices get no heading
            // semantics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.root.isAccessibilityHeading = true
            }
            binding
        }
    ) { }

/**
 * The loader delegates have an empty body and only show their inflated layout.
 */
internal fun loadingAddItemAdapterDelegate() =
    adapterDelegateViewBinding<BillingContactAdapterContract.AddContactLoaderItem, BillingContactAdapterContract, YpayItemContactListScreenAddLoaderBinding>(
        { layoutInflater, root -> YpayItemContactListScreenAddLoaderBinding.inflate(layoutInflater, root, false) }
    ) { }

internal fun loadingItemAdapterDelegate() =
    adapterDelegateViewBinding<BillingContactAdapterContract.LoaderItem, BillingContactAdapterContract, YpayItemContactListScreenLoaderBinding>(
        { layoutInflater, root -> YpayItemContactListScreenLoaderBinding.inflate(layoutInflater, root, false) }
    ) { }
