/*
 * Builds the auth SDK from options made from the application context.
 */
package com.yandex.pay.base.presentation.features.auth.di

import android.content.Context
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.core.di.context.ApplicationContext
import dagger.Module
import dagger.Provides

@Module
internal object AuthModule {

    /**
     * The binding is unscoped, so each request for the SDK within `AuthComponent` creates a new
     * instance.
     */
    @Provides
    fun provideAuthSdk(@ApplicationContext context: Context): YandexAuthSdk =
        YandexAuthSdk.create(YandexAuthOptions(context))
}
