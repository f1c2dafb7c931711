/*
 * Puts a CardBindingContinuousDestination into the Dagger FeaturesGraph map under the
 * CardBindingContinuousFeature class. Having no scope, the provider builds a new destination each
 * time the map is assembled.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CardBindingContinuousFeature
import com.yandex.pay.base.presentation.navigation.data.CardBindingContinuousDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class CardBindingContinuousNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(CardBindingContinuousFeature::class)
    fun provideCardBindingContinuous(): FeaturesGraph = CardBindingContinuousDestination()
}
