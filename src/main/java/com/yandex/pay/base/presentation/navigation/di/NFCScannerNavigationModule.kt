/*
 * Puts an NFCScannerDestination into the multibound FeaturesGraph map under the NFCScannerFeature
 * key. Being unscoped, the provider builds a fresh destination for each map build.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.NFCScannerFeature
import com.yandex.pay.base.presentation.navigation.data.NFCScannerDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class NFCScannerNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(NFCScannerFeature::class)
    fun provideNFCScanner(): FeaturesGraph = NFCScannerDestination()
}
