/*
 * Dagger component for the app scope that builds the base dependencies from the listed modules and
 * a bound application context. Beyond what BaseDeps declares, it also exposes an ImageLoader.
 */
package com.yandex.pay.base.di

import android.content.Context

import com.yandex.pay.base.metrica.di.BaseMetricaModule
import com.yandex.pay.base.utils.ImageLoader
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.AppScope

import dagger.BindsInstance
import dagger.Component

@Component(modules = [BaseComponentsModule::class, BaseMetricaModule::class])
@AppScope
internal interface BaseComponent : BaseDeps {

    val imageLoader: ImageLoader

    /**
     * The factory takes the context as a bound instance, so modules can inject it under the
     * ApplicationContext qualifier.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance @ApplicationContext context: Context): BaseComponent
    }
}
