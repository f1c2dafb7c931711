/*
 * Shows a login onboarding screen and passes user actions to a view model, redrawing itself from
 * that view model's UI state. The view model is created lazily through a component that is scoped
 * to this fragment and built from the hosting activity's component. Login button clicks and bottom
 * sheet close requests are forwarded to the view model. render switches the login button between
 * loading and enabled, and fills in or hides the merchant title.
 */
package com.yandex.pay.presentation.features.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.presentation.activity.bottomsheet.BottomSheetCloseInterceptor
import com.yandex.pay.base.presentation.features.auth.AuthStartOption
import com.yandex.pay.base.presentation.views.buttons.MainButton
import com.yandex.pay.base.presentation.views.extentions.hide
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.databinding.YpayFragmentLoginOnboardingBinding
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent

internal class LoginOnBoardingFragment : BaseFragment<LoginOnBoardingUiState, LoginOnBoardingSideEffect>(
    contentLayoutId = R.layout.ypay_fragment_login_onboarding
), BottomSheetCloseInterceptor {

    private val binding: YpayFragmentLoginOnboardingBinding by viewBinding(YpayFragmentLoginOnboardingBinding::bind)

    // The view model factory comes from a component scoped to this fragment's view model store,
    // built from the hosting activity's component.
    override val viewModel: LoginOnBoardingViewModel by viewModels {
        // The activity component is cast to YPayActivityComponent, so a host that exposes any
        // other component type throws ClassCastException here.
        val component: LoginOnBoardingComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                .loginOnBoardingComponentFactory()
                .create()
        }
        val viewModelFactory: IViewModelFactory<LoginOnBoardingViewModel> = component.loginOnBoardingViewModelFactory
        // The when chooses how to build the view model from the kind of factory the component
        // supplies, and the empty-args kind ignores the saved state handle.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    /**
     * Whether the sheet actually closes is left entirely to the view model.
     */
    override fun onCloseBottomSheet() {
        viewModel.onCloseBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every click calls onStartLogin, and nothing here disables the button or filters repeated
        // taps.
        binding.ypayLoginButton.setOnClickListener { viewModel.onStartLogin() }
    }

    override fun render(state: LoginOnBoardingUiState) = with(binding) {
        when (state) {
            is LoginOnBoardingUiState.Content -> {
                // A null merchant name hides the whole main title, while ypayMerchantName keeps
                // whatever text the layout gave it.
                if (state.merchantName != null) {
                    ypayMerchantName.text = state.merchantName
                } else {
                    ypayMainTitle.hide()
                }

                ypayLoginButton.update(MainButton.State.ENABLED)
            }
            LoginOnBoardingUiState.Initial -> {
                // The button shows loading until a Content state arrives and switches it to
                // enabled.
                ypayLoginButton.update(MainButton.State.LOADING)
            }
        }
    }

    companion object {
        /**
         * The option is stored under "start_options", so any code that reads it back must use that
         * same key, and bundleOf throws if AuthStartOption is not a type a Bundle can hold.
         */
        fun newInstance(startOption: AuthStartOption): Fragment {
            return LoginOnBoardingFragment().apply {
                arguments = bundleOf("start_options" to startOption)
            }
        }
    }
}
