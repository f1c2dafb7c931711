/*
 * Exposes the user settings repository's state flow as a FlowUseCase, so callers observe each
 * settings state instead of fetching once.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class GetSettingsStateFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : FlowUseCase<Unit, UserSettingsState>(dispatchers.default) {

    /**
     * Hands out the repository's flow itself; nothing is requested here, so the settings appear
     * only when something else updates that repository.
     */
    override fun run(params: Unit): Flow<UserSettingsState> = userSettingsRepository.stateFlow
}
