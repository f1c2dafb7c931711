/*
 * Supplies SDK-scoped networking singletons to Dagger: one ConnectionProviderImpl built from the
 * application Context and exposed as both NetworkConnectionObserver and NetworkConnection, the
 * KotlinSerializer bound as Serializer, and fixed PollingOptions.
 */
package com.yandex.pay.core.network.di

import android.content.Context
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import dagger.Module
import dagger.Provides
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Module
public class AppNetworkModule {

    @SdkScope
    @Provides
    internal fun connectivityManagerHolder(impl: ConnectionProviderImpl): NetworkConnectionObserver {
        return impl
    }

    @SdkScope
    @Provides
    internal fun networkConnection(impl: ConnectionProviderImpl): NetworkConnection {
        return impl
    }

    @SdkScope
    @Provides
    internal fun provideConnectionProviderImpl(
        @ApplicationContext context: Context,
    ): ConnectionProviderImpl {
        return ConnectionProviderImpl(context)
    }

    @SdkScope
    @Provides
    internal fun providesKotlinSerializer(kotlinSerializer: KotlinSerializer): Serializer =
        kotlinSerializer

    public companion object {

        /**
         * Lives in the companion so Dagger can call it without a module instance; polling starts
         * at a 1-second interval with a 30-minute first-stage expiration.
         */
        @SdkScope
        @Provides
        internal fun providePollingOptions(): PollingOptions = PollingOptions(
            initialInterval = 1.toDuration(DurationUnit.SECONDS),
            firstStageExpiration = 30.toDuration(DurationUnit.MINUTES),
        )
    }
}
