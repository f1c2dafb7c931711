/*
 * Binds a new AddCardDestination into the Dagger map of FeaturesGraph under the AddCardFeature
 * class key. The binding is unscoped, so each build of the map creates a fresh destination.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
import com.yandex.pay.base.presentation.navigation.data.AddCardDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class AddCardNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(AddCardFeature::class)
    fun provideAddCard(): FeaturesGraph = AddCardDestination()
}
