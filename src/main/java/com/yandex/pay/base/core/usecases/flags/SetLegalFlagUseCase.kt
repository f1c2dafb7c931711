/*
 * Saves the given boolean as the SHOW_LEGAL flag in the app flags repository, on the io dispatcher
 * given to the base UseCase.
 */
package com.yandex.pay.base.core.usecases.flags

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.flags.Flag
import com.yandex.pay.base.core.repositories.flags.IAppFlagsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

public class SetLegalFlagUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val appFlagsRepository: IAppFlagsRepository,
) : UseCase<Boolean, Unit>(dispatchers.io) {

    override suspend fun run(params: Boolean) {
        appFlagsRepository.putFlag(Flag.SHOW_LEGAL, params)
    }
}
