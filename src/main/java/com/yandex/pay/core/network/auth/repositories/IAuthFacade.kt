/*
 * Exposes the token as a StateFlow, so a reader gets the current value at once and then each
 * change. The state is either Authorized, carrying the token string, or Empty.
 */
package com.yandex.pay.core.network.auth.repositories

import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in account's OAuth token, as the sign-in feature holds it.
 */
public interface IAuthFacade {
    public val tokenState: StateFlow<TokenState>

    public sealed interface TokenState {
        public data class Authorized(val token: String) : TokenState

        public data object Empty : TokenState
    }
}
