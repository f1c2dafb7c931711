/*
 * Supplies the default store configuration, under which every intent launches on the
 * main-immediate dispatcher taken from the injected dispatchers.
 */
package com.yandex.pay.core.mvi.components

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Intents start on the main thread, so reducers and router calls run in the order they were given.
 */
public class DefaultStoreConfig @Inject constructor(
    coroutineScopes: CoroutineScopes,
    coroutineDispatchers: CoroutineDispatchers,
) : StoreConfig {
    /**
     * Read once when the config is built, so every store sharing this config uses the same
     * dispatcher.
     */
    override val intentDispatcher: CoroutineDispatcher = coroutineDispatchers.mainImmediate
}
