/*
 * Chooses activity-scope dependencies from the PaymentData bound into the component. It picks the
 * metadata repository that matches the subtype and narrows the data to each subtype for code that
 * needs it.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository

import dagger.Module
import dagger.Provides

@Module
internal interface PaymentDataModule {

    companion object {

        /**
         * Both repositories are plain parameters, so Dagger builds each of them even though only
         * one is returned.
         */
        @Provides
        @ActivityScope
        fun provideIMetadataRepository(
            paymentData: PaymentData,
            metadataCartFlowRepository: MetadataCartFlowRepository,
            metadataUrlFlowRepository: MetadataUrlFlowRepository,
        ): IMetadataRepository = when (paymentData) {
            is PaymentData.CartFlowData -> metadataCartFlowRepository
            is PaymentData.PaymentUrlFlowData -> metadataUrlFlowRepository
            else -> error("Got unsupported type of PaymentData")
        }

        @Provides
        @ActivityScope
        fun providePaymentDataCartFlow(paymentData: PaymentData): PaymentData.CartFlowData {
            // The cast throws ClassCastException if the bound data is not CartFlowData, so only
            // cart-flow code may inject this type.
            return paymentData as PaymentData.CartFlowData
        }

        @Provides
        @ActivityScope
        fun providePaymentDataUrlFlow(paymentData: PaymentData): PaymentData.PaymentUrlFlowData {
            // Likewise throws ClassCastException unless the bound data is PaymentUrlFlowData.
            return paymentData as PaymentData.PaymentUrlFlowData
        }
    }
}
