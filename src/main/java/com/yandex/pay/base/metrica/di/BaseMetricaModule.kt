/*
 * Dagger module that binds the analytics reporter once per app-scoped component, built from the
 * application context.
 */
package com.yandex.pay.base.metrica.di

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.metrica.LogReporter
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.AppScope
import dagger.Module
import dagger.Provides

@Module
internal interface BaseMetricaModule {

    /**
     * Provider functions live in the companion so Dagger can call them without a module instance.
     */
    companion object {

        /**
         * One reporter per component, tagged with the host application's package.
         */
        @AppScope
        @Provides
        fun providesReporter(@ApplicationContext context: Context): IReporter =
            LogReporter(context.packageName)
    }
}
