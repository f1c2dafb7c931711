/*
 * Contract for binding a session with SessionBindingParams; only success or failure matters, so
 * the Result carries Unit.
 */
package com.yandex.pay.base.core.usecases.network.sessionbinding

import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams

internal interface SessionBindingUseCase {
    suspend fun execute(params: SessionBindingParams): Result<Unit>
}
