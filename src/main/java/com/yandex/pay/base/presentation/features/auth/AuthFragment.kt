/*
 * Sign-in screen. It builds its component from the activity's component and gets `AuthViewModel`
 * through a saved-state factory. On the view model's `StartLogin` side effect, it launches the
 * auth SDK's login contract. The result goes back to `viewModel.onAuthResult`.
 */
package com.yandex.pay.base.presentation.features.auth

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.auth.di.AuthComponent
import com.yandex.pay.core.mvi.BaseFragment

internal class AuthFragment : BaseFragment<AuthUiState, AuthSideEffect>(R.layout.ypay_fragment_checkout_auth) {

    /**
     * The host's component is cast to `BaseActivityComponent`, and the cast throws if the
     * component is another type.
     */
    private val component: AuthComponent by scopedComponent {
        (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
            .authComponentFactory()
            .create()
    }

    override val viewModel: AuthViewModel by viewModels {
        ViewModelSavedStateFactory(this, arguments, component.authViewModelFactory.toFactoryAdapter())
    }

    private lateinit var login: ActivityResultLauncher<YandexAuthLoginOptions>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in `onCreate` because activity result launchers must be
        // registered before the fragment starts. `login` is `lateinit`, so a side effect handled
        // before this point would fail.
        login = registerForActivityResult(component.authSdk.contract, viewModel::onAuthResult)
    }

    override fun sideEffect(sideEffect: AuthSideEffect) {
        // The requested scope's `scopes` become the login options.
        when (sideEffect) {
            is AuthSideEffect.StartLogin -> login.launch(YandexAuthLoginOptions(sideEffect.scope.scopes))
        }
    }
}
