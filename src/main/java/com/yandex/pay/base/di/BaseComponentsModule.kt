/*
 * Dagger module that wires app-scoped defaults. Interface bindings map coroutine dispatchers,
 * coroutine scopes and store config to their default implementations, and the companion provides
 * an ImageLoader built from the application context. Every binding carries AppScope, so each is
 * created once per BaseComponent and shared by everything it injects.
 */
package com.yandex.pay.base.di

import android.content.Context

import com.yandex.pay.base.utils.ImageLoader
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.AppScope
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface BaseComponentsModule {

    @AppScope
    @Binds
    fun coroutineDispatchers(impl: DefaultCoroutineDispatchers): CoroutineDispatchers

    @AppScope
    @Binds
    fun coroutineScopes(impl: DefaultCoroutineScopes): CoroutineScopes

    @AppScope
    @Binds
    fun storeConfig(impl: DefaultStoreConfig): StoreConfig

    /**
     * Provides methods sit in the companion because the module is an interface, and a Binds method
     * cannot call a factory such as ImageLoader.create.
     */
    companion object {

        @AppScope
        @Provides
        fun provideImageLoader(@ApplicationContext context: Context): ImageLoader {
            return ImageLoader.create(context)
        }
    }
}
