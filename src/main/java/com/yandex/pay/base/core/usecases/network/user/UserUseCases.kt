/*
 * Contracts for the signed-in user's profile details and for their settings, each a parameterless
 * request that returns a Result.
 */
package com.yandex.pay.base.core.usecases.network.user

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.user.UserDetails

internal interface RequestUserDetailsUseCase {
    suspend fun execute(params: Unit): Result<UserDetails>
}

internal interface GetUserSettingsUseCase {
    suspend fun execute(params: Unit): Result<UserSettings>
}
