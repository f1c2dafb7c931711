/*
 * Loads user settings whenever the auth facade reports an authorized token and resets them when
 * the token is empty, writing each outcome into the settings repository. Collection is bound to
 * the scope given to bindOnScope. A failed load is recorded as a distinct Error state, unlike
 * sign-out, which gives Empty.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserSettingsMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val userSettingsRepository: UserSettingsRepository,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
) : Middleware {

    private fun emptyState(): UserSettingsState = UserSettingsState.Empty

    private suspend fun initialUserSettings(): UserSettingsState {
        // A successful result is wrapped as Initial; on failure getOrNull gives null, and the
        // elvis turns that into Error.
        return getUserSettingsUseCase.execute(Unit).getOrNull()?.let {
            UserSettingsState.Initial(it)
        } ?: UserSettingsState.Error
    }

    override fun bindOnScope(scope: CoroutineScope) = authFacade.tokenState.onEach {
        val state = when (it) {
            is IAuthFacade.TokenState.Authorized -> initialUserSettings()
            is IAuthFacade.TokenState.Empty -> emptyState()
        }

        userSettingsRepository.reduce { state }
    }.launchIn(scope = scope)
}
