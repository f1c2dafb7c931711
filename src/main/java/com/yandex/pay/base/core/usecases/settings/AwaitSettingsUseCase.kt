/*
 * Suspends until the settings state flow from GetSettingsStateFlowUseCase reaches a state other
 * than Empty, then returns the settings that state holds. It returns null when that first
 * non-Empty state is an Error. The work runs on the default dispatcher passed to UseCase.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.first

internal class AwaitSettingsUseCase @Inject constructor(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    dispatchers: CoroutineDispatchers,
) : UseCase<Unit, UserSettings?>(dispatchers.default) {

    /**
     * first stops collecting after the first emission that is not Empty, so later states are never
     * read. If the flow ends without such an emission, first throws NoSuchElementException. The
     * Empty branch below keeps the when exhaustive.
     */
    override suspend fun run(params: Unit): UserSettings? =
        getSettingsStateFlowUseCase.execute()
            .first { it !is UserSettingsState.Empty }.let { state ->
                when (state) {
                    is UserSettingsState.Error -> null
                    is UserSettingsState.Empty -> null
                    is UserSettingsState.Initial -> state.value
                    is UserSettingsState.Updated -> state.value
                }
            }
}
