/*
 * Makes use cases under test run on the calling thread: every CoroutineDispatchers slot is
 * Dispatchers.Unconfined, so switching context starts work inline.
 */
package com.yandex.pay.base.core.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object TestDispatchers : CoroutineDispatchers {
    override val io: CoroutineDispatcher = Dispatchers.Unconfined
    override val default: CoroutineDispatcher = Dispatchers.Unconfined
    override val mainImmediate: CoroutineDispatcher = Dispatchers.Unconfined
}
