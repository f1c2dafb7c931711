/*
 * Dagger modules that each add one entry to a map of FeaturesGraph destinations, keyed by a
 * feature marker's class through FeatureKey.
 */
package com.yandex.pay.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.di.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.presentation.navigation.api.AuthorizationFeature
import com.yandex.pay.presentation.navigation.api.CheckOutWebViewFeature
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature
import com.yandex.pay.presentation.navigation.api.PaymentFeature
import com.yandex.pay.presentation.navigation.destination.AuthorizationDestination
import com.yandex.pay.presentation.navigation.destination.CheckOutWebViewDestination
import com.yandex.pay.presentation.navigation.destination.OneButtonPaymentDestination
import com.yandex.pay.presentation.navigation.destination.PaymentDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * Each module contributes one entry; Dagger rejects a component where two modules bind the same
 * FeatureKey.
 */
@Module
internal class AuthorizationNavigationModule {

    /**
     * The method name repeats across modules, but only the key matters to the map. The binding is
     * unscoped, so each injection of the map builds a new destination.
     */
    @Provides
    @IntoMap
    @FeatureKey(AuthorizationFeature::class)
    fun providePayment(): FeaturesGraph = AuthorizationDestination()
}

@Module
internal class CheckOutWebViewNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(CheckOutWebViewFeature::class)
    fun providePayment(): FeaturesGraph = CheckOutWebViewDestination()
}

@Module
internal class OneButtonPaymentNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(OneButtonPaymentFeature::class)
    fun providePayment(): FeaturesGraph = OneButtonPaymentDestination()
}

@Module
internal class PaymentNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(PaymentFeature::class)
    fun providePayment(): FeaturesGraph = PaymentDestination()
}
