/*
 * Binds a CardListDestination into the Dagger map of FeaturesGraph under the CardListFeature key.
 * It is unscoped, so a fresh destination is made whenever the map is built.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CardListFeature
import com.yandex.pay.base.presentation.navigation.data.CardListDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class CardListNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(CardListFeature::class)
    fun provideCardList(): FeaturesGraph = CardListDestination()
}
