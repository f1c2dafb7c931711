/*
 * Drives one sign-in. On first creation it asks the fragment to start login with the scope from
 * `IAuthScreenSetup`. When the SDK result comes back, it hands the token to `AuthResultContract`
 * and reports success, cancel or failure to the setup. A flag in the saved state handle outlives
 * recreation, so login is requested once. Back presses count as a cancel.
 */
package com.yandex.pay.base.presentation.features.auth

import androidx.lifecycle.SavedStateHandle
import com.yandex.authsdk.YandexAuthResult
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.auth.OAuthScope
import com.yandex.pay.base.core.usecases.auth.AuthResultContract
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The screen has no state to render, so a single object stands for it.
 */
internal data object AuthUiState

internal sealed interface AuthSideEffect {
    data class StartLogin(val scope: OAuthScope) : AuthSideEffect
}

/**
 * Runs the sign-in once and hands its token and outcome on.
 */
@Suppress("UNUSED_PARAMETER")
internal class AuthViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    storeConfig: StoreConfig,
    router: Router,
    metrica: Metrica,
    private val authScreenSetup: IAuthScreenSetup,
    private val authFacade: IAuthFacade,
    private val authContract: AuthResultContract,
) : BaseViewModel<AuthUiState, AuthSideEffect>(AuthUiState, storeConfig, router) {

    init {
        // A screen made again after the sign-in started waits for that sign-in's result.
        if (savedStateHandle.get<Boolean>(LOGIN_STARTED) != true) {
            savedStateHandle[LOGIN_STARTED] = true
            // The side effect reaches `AuthFragment`, which launches the login.
            intent { sideEffect(AuthSideEffect.StartLogin(authScreenSetup.getAuthScope())) }
        }
    }

    fun onAuthResult(result: YandexAuthResult) {
        when (result) {
            is YandexAuthResult.Success -> {
                val token = result.token.value
                // Signing in again to the same account changes nothing: the screen only closes.
                val sameAccount = authFacade.tokenState.value == IAuthFacade.TokenState.Authorized(token)
                authContract.onAuthorized(token)
                if (sameAccount) authScreenSetup.onCancelLogin() else authScreenSetup.onSuccessLogin()
            }
            // Only the success branch calls `onAuthorized`, so cancel and failure leave the
            // contract untouched.
            YandexAuthResult.Cancelled -> authScreenSetup.onCancelLogin()
            is YandexAuthResult.Failure -> authScreenSetup.onFailureLogin()
        }
    }

    override fun onBackPressed() {
        authScreenSetup.onCancelLogin()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<AuthViewModel>

    private companion object {
        /**
         * Key of the saved-state flag, which becomes true once login has been requested.
         */
        const val LOGIN_STARTED = "login_started"
    }
}
