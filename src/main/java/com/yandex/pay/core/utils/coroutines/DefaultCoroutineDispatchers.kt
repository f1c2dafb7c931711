/*
 * Maps each role to its standard kotlinx dispatcher.
 */
package com.yandex.pay.core.utils.coroutines

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

public class DefaultCoroutineDispatchers @Inject constructor() : CoroutineDispatchers {
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val default: CoroutineDispatcher = Dispatchers.Default
    /**
     * Immediate means code already on the main thread runs at once instead of being queued.
     */
    override val mainImmediate: CoroutineDispatcher = Dispatchers.Main.immediate
}
