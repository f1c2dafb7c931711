/*
 * Gives the activity graph its variant screen provider and a shared-screens setup that overrides
 * nothing.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Which payment screens this variant of the library shows.
 */
@Module
internal interface VariantPropertiesModule {

    /**
     * Unscoped, so every request for IVariantScreensProvider gets a new
     * VariantScreensProviderImpl.
     */
    @Binds
    fun bindVariantScreensProvider(impl: VariantScreensProviderImpl): IVariantScreensProvider

    companion object {
        /**
         * This variant sets nothing of its own on the shared screens.
         */
        @Provides
        fun provideSharedScreensSetup(): ISharedScreensSetup = object : ISharedScreensSetup {}
    }
}
