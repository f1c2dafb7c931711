/*
 * Registers a CashbackDestination under the CashbackFeature class key in the FeaturesGraph map.
 * Without a scope, each construction of the map yields a new destination.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.data.CashbackDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class CashbackNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(CashbackFeature::class)
    fun provideCashback(): FeaturesGraph = CashbackDestination()
}
