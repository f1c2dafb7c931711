/*
 * Contributes a ChangeAuthorizedUserDestination to the Dagger FeaturesGraph map under the
 * ChangeAuthorizedUserFeature class. The provider has no scope, so every build of the map makes a
 * fresh destination.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature
import com.yandex.pay.base.presentation.navigation.data.ChangeAuthorizedUserDestination
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class ChangeAuthorizedUserNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(ChangeAuthorizedUserFeature::class)
    fun provideChangeAuthorizedUser(): FeaturesGraph = ChangeAuthorizedUserDestination()
}
