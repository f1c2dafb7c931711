/*
 * Binds an ExternalLinkDestination into the FeaturesGraph map, keyed by ExternalLinkFeature. As
 * the provider is unscoped, each map assembly constructs its own new destination.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class ExternalLinkNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(ExternalLinkFeature::class)
    fun provideExternalLink(): FeaturesGraph = ExternalLinkDestination()
}
