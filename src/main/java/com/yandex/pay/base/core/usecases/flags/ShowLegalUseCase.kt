/*
 * Reads the SHOW_LEGAL app flag from the flags repository on the IO dispatcher and returns it
 * unchanged as the use case's result.
 */
package com.yandex.pay.base.core.usecases.flags

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.flags.Flag
import com.yandex.pay.base.core.repositories.flags.IAppFlagsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Whether the licence agreement text goes with the pay button.
 */
public class ShowLegalUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val appFlagsRepository: IAppFlagsRepository,
) : UseCase<Unit, Boolean>(dispatchers.io) {

    /**
     * No default or caching here: the result is whatever getFlag gives for SHOW_LEGAL at the
     * moment of the call.
     */
    override suspend fun run(params: Unit): Boolean = appFlagsRepository.getFlag(Flag.SHOW_LEGAL)
}
