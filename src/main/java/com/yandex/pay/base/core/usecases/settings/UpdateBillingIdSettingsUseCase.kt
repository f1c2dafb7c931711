/*
 * Stores a contact's id as the billing id in the user settings, using a reducer passed to
 * UserSettingsRepository.reduce on the default dispatcher. Only states that hold settings change.
 * Initial becomes Updated, Updated keeps its kind with a new value, and Empty or Error come back
 * unchanged, so the id is not stored while no settings are loaded.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class UpdateBillingIdSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : UseCase<ContactId, Unit>(dispatchers.default) {

    override suspend fun run(params: ContactId) {
        // Example: Initial(s) with params.value x becomes Updated(s with billingId x). Updated(s)
        // becomes Updated(s with billingId x), and every other field of s is kept by copy.
        userSettingsRepository.reduce { state ->
            when (state) {
                is UserSettingsState.Empty -> state
                is UserSettingsState.Error -> state
                is UserSettingsState.Initial -> UserSettingsState.Updated(
                    state.value.copy(
                        billingId = params.value
                    )
                )

                is UserSettingsState.Updated -> state.copy(
                    value = state.value.copy(
                        billingId = params.value
                    )
                )
            }
        }
    }
}
