/*
 * Dispatchers behind an interface, so code asks for them instead of using Dispatchers directly.
 */
package com.yandex.pay.core.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher

public interface CoroutineDispatchers {
    public val io: CoroutineDispatcher
    public val default: CoroutineDispatcher
    public val mainImmediate: CoroutineDispatcher
}
