/*
 * Dagger module for the activity scope. It binds interfaces to their implementations and works out
 * the PayFlow from the PaymentData given to the activity component. Only the order-by-URL binding
 * is scoped in this module; PaymentResultRepositoryImpl carries ActivityScope on its own class.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.api.bolt.PaymentType
import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.presentation.features.auth.IAuthScreenSetup
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.data.repositories.experiments.ExperimentsRepositoryImpl
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.repositories.order.OrderByUrlDetailsRepository
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.presentation.features.auth.AuthScreenSetupImpl
import com.yandex.pay.presentation.main.PayFlow

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface ActivityScopeModule {

    @Binds
    fun bindIAuthScreenSetup(impl: AuthScreenSetupImpl): IAuthScreenSetup

    @Binds
    fun bindIExperimentsRepository(impl: ExperimentsRepositoryImpl): IExperimentsRepository

    /**
     * ActivityScope here keeps one OrderByUrlDetailsRepository per activity component.
     */
    @Binds
    @ActivityScope
    fun bindIOrderByUrlDetailsRepository(impl: OrderByUrlDetailsRepository): IOrderByUrlDetailsRepository

    @Binds
    fun bindsPaymentResultRepository(impl: PaymentResultRepositoryImpl): IPaymentResultRepository

    companion object {
        @Provides
        fun providesPayFlow(paymentData: PaymentData): PayFlow {
            // Any PaymentData other than the two handled subtypes throws IllegalStateException
            // when PayFlow is requested.
            return when (paymentData) {
                is PaymentData.CartFlowData -> {
                    // Cart data gives WEB only for Checkout and NATIVE for every other payment
                    // type, while URL flow data is always NATIVE.
                    if (paymentData.paymentType == PaymentType.Checkout) {
                        PayFlow.WEB
                    } else {
                        PayFlow.NATIVE
                    }
                }
                is PaymentData.PaymentUrlFlowData -> PayFlow.NATIVE
                else -> error("Got unsupported paymentType")
            }
        }
    }
}
