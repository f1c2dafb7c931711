/*
 * Lets whoever builds a store choose the dispatcher that its intents launch on.
 */
package com.yandex.pay.core.mvi.components

import kotlinx.coroutines.CoroutineDispatcher

public interface StoreConfig {
    /**
     * Intents run here.
     */
    public val intentDispatcher: CoroutineDispatcher
}
