/*
 * Driven entirely by update, which rewrites name, subtitle, radio and edit visibility from a
 * ContactState, so a reused row keeps nothing of its previous contact. The owner wires the edit
 * button through setOnEditClick and reads contentLayout to hang its own row handling on.
 */
package com.yandex.pay.base.presentation.views.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.databinding.YpayViewContactItemBinding

/**
 * A billing contact row: selection mark, name, email and phone, and an edit button.
 */
internal class ContactListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated attached to this FrameLayout, so the row's layout becomes this view's child.
     */
    private val binding = YpayViewContactItemBinding.inflate(LayoutInflater.from(context), this, true)

    val contentLayout: View
        get() = binding.ypayContactItemGroup

    fun update(state: ContactState) {
        with(state.contact) {
            // Null name parts are dropped, so a first name alone shows with no trailing space.
            binding.ypayContactName.text = listOfNotNull(firstName, secondName).joinToString(" ")
            // Email and phone are joined by a comma only when both are present; a missing one
            // leaves no stray separator.
            binding.ypaySubtitle.text = listOfNotNull(email, phone).joinToString(", ")
        }
        binding.ypayContactItemRadio.isChecked = state.accessory == AccessoryType.Selected
        // A Locked contact hides the edit button entirely, so its click listener cannot fire.
        binding.ypayEditHandler.isVisible = state.editState == ContactEditState.Mutable
    }

    fun setOnEditClick(listener: () -> Unit) {
        // Each call replaces the previous listener rather than adding one.
        binding.ypayEditHandler.setOnClickListener { listener() }
    }

    data class ContactState(
        val contact: Contact,
        val accessory: AccessoryType,
        val editState: ContactEditState,
    )

    enum class AccessoryType { Selected, Unselected }

    enum class ContactEditState { Mutable, Locked }
}
