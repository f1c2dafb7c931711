/*
 * Shows a billing contact for editing or creating. The four fields are filled once from the view
 * model's state, and after that every keystroke, the back and save buttons and a confirmed removal
 * go to EditContactViewModel. render shows the remove icon only for an existing contact, along
 * with the email and phone errors and a loading save button. A failed save or removal arrives as a
 * side effect and shows a snackbar. The view model is built from the flow's subcomponent together
 * with the fragment arguments.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentEditBillingContactBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsComponent
import com.yandex.pay.base.presentation.views.buttons.MainButton
import com.yandex.pay.base.presentation.views.extentions.showSnackBar
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.strings.R.string as CoreStrings

internal class EditContactFragment :
    BaseFragment<EditContactUiState, EditContactSideEffect>(R.layout.ypay_fragment_edit_billing_contact) {

    /**
     * The subcomponent and the factory are created lazily, on the first access of viewModel.
     */
    override val viewModel: EditContactViewModel by viewModels {
        // The subcomponent comes from the activity's BaseActivityComponent, which ComponentFinder
        // finds from this fragment, and it is created through the flow factory with no arguments.
        val component: BillingContactsComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .billingContactsComponentFactory
                .create()
        }
        // The fragment arguments go to the factory together with the assisted factory;
        // EditContactViewModel reads its starting contact from the saved state by the keys that
        // its arguments() writes.
        ViewModelSavedStateFactory(this, arguments, component.editContactViewModelFactory.toFactoryAdapter())
    }

    private val binding: YpayFragmentEditBillingContactBinding by viewBinding(YpayFragmentEditBillingContactBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fields start from the state once; afterwards the state follows what is typed.
        viewModel.store.stateFlow.value.let { state ->
            binding.name.setText(state.firstName)
            binding.surname.setText(state.secondName)
            binding.email.setText(state.email)
            binding.phone.setText(state.phone)
        }
        super.onViewCreated(view, savedInstanceState)
        // The watchers are attached only after the fields are filled above, so those setText calls
        // send no change back. From here on, each edit replaces the matching state field.
        binding.name.doAfterTextChanged { viewModel.onFirstNameChanged(it.toString()) }
        binding.surname.doAfterTextChanged { viewModel.onSecondNameChanged(it.toString()) }
        binding.email.doAfterTextChanged { viewModel.onEmailChanged(it.toString()) }
        binding.phone.doAfterTextChanged { viewModel.onPhoneChanged(it.toString()) }
        binding.ypayBackButton.setOnClickListener { viewModel.onBackPressed() }
        binding.ypayMainButton.setOnClickListener { viewModel.onSaveClick() }
        // Removal goes through a confirmation dialog. Only its positive button calls
        // onRemoveClick; the negative one has a null listener and just dismisses the dialog.
        binding.ypayRemoveIcon.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(CoreStrings.ypay_edit_contact_remove_question)
                .setPositiveButton(CoreStrings.ypay_edit_contact_remove) { _, _ -> viewModel.onRemoveClick() }
                .setNegativeButton(CoreStrings.ypay_edit_contact_cancel, null)
                .show()
        }
    }

    override fun render(state: EditContactUiState) {
        // A null id marks a new contact, which has nothing to remove.
        binding.ypayRemoveIcon.isVisible = state.id != null
        // The error flags are set by a failed save check and cleared by the next edit of that
        // field, so the message stays until the user types.
        binding.email.showError(state.isEmailError, CoreStrings.ypay_edit_contact_email_error)
        binding.phone.showError(state.isPhoneError, CoreStrings.ypay_edit_contact_phone_error)
        // The button shows loading while a save or removal runs. It returns to enabled after a
        // failure, and on success the screen is left.
        binding.ypayMainButton.update(if (state.isSaving) MainButton.State.LOADING else MainButton.State.ENABLED)
    }

    override fun sideEffect(sideEffect: EditContactSideEffect) {
        when (sideEffect) {
            // Raised for a failed create, update or removal; the entered text stays, so the user
            // can retry.
            EditContactSideEffect.SaveError ->
                showSnackBar(binding.root, getString(CoreStrings.ypay_edit_contact_save_error), Snackbar.LENGTH_LONG)
        }
    }

    private fun EditText.showError(isError: Boolean, message: Int) {
        // A null error clears the field's error indicator.
        error = if (isError) getString(message) else null
    }
}
