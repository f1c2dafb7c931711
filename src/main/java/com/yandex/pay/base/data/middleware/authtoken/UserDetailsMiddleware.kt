/*
 * Mirrors the auth token state into the user details repository. An authorized token triggers a
 * details request, and an empty token clears the details. Both branches yield a nullable value
 * that one reduce call then writes, so the repository holds null after sign-out or after a failed
 * request.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserDetailsMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val userDetailsRepository: UserDetailsRepository,
    private val requestUserDetailsUseCase: RequestUserDetailsUseCase,
) : Middleware {

    override fun bindOnScope(scope: CoroutineScope) = authFacade.tokenState.onEach {
        val result = when (it) {
            is IAuthFacade.TokenState.Authorized -> userDetails()
            is IAuthFacade.TokenState.Empty -> invalidate()
        }

        // The write happens even when the request failed, so older details are replaced with null
        // rather than kept.
        userDetailsRepository.reduce {
            result
        }
    }.launchIn(scope = scope)

    private fun invalidate(): UserDetails? = null

    // A failed request yields no details.
    private suspend fun userDetails(): UserDetails? = requestUserDetailsUseCase.execute(Unit).getOrNull()
}
