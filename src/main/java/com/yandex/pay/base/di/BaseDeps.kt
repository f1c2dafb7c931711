/*
 * Lists the shared services that dependent components read from the base one: dispatchers, scopes,
 * store settings, the application context and the analytics reporter.
 */
package com.yandex.pay.base.di

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes

/**
 * What the base component shares with the components built on it.
 */
public interface BaseDeps {
    public val coroutineDispatchers: CoroutineDispatchers
    public val coroutineScopes: CoroutineScopes
    public val storeConfig: StoreConfig

    /**
     * The qualifier sits on the getter, which is where Dagger reads it.
     */
    @get:ApplicationContext
    public val context: Context
    public val metricaReporter: IReporter
}
