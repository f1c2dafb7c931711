/*
 * Session-wide holder of the sign-in token, exposed read-only through IAuthFacade.tokenState; it
 * starts Empty and becomes Authorized once onAuthorized runs.
 */
package com.yandex.pay.base.core.usecases.auth

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What sign-in hands on: the token of the account that signed in, kept for the session and read
 * by the rest of it as [IAuthFacade].
 */
@SessionScope
internal class AuthResultContract @Inject constructor() : IAuthFacade {

    private val state = MutableStateFlow<IAuthFacade.TokenState>(IAuthFacade.TokenState.Empty)

    override val tokenState: StateFlow<IAuthFacade.TokenState> = state.asStateFlow()

    /**
     * Each call replaces the token, and nothing here sets the state back to Empty.
     */
    fun onAuthorized(token: String) {
        state.value = IAuthFacade.TokenState.Authorized(token)
    }
}
