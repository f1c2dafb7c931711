/*
 * Dagger bindings that map the activity-level data interfaces to their implementations, so each
 * payment activity's graph gets its own sheet, cart info and start-up logger.
 */
package com.yandex.pay.base.data.di

import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.data.perfomance.PerfomanceLoggerImpl
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.core.di.scopes.ActivityScope
import dagger.Binds
import dagger.Module

/**
 * Data of one payment activity: its payment sheet, the cart that its screens show and
 * its start-up time.
 */
@Module
internal interface BaseActivityDataModule {

    /**
     * Unscoped here, but PaymentSheetRepositoryImpl carries ActivityScope itself, so one activity
     * keeps one sheet repository.
     */
    @Binds
    fun bindPaymentSheetRepository(impl: PaymentSheetRepositoryImpl): IPaymentSheetRepository

    /**
     * Scoped to the activity, so all its screens share the one cart info that the cart-flow
     * payment-details use case writes.
     */
    @Binds
    @ActivityScope
    fun bindCartInfoRepository(impl: CartInfoRepositoryImpl): CartInfoRepository

    /**
     * PerfomanceLoggerImpl is ActivityScope itself, so its start time is taken when the activity's
     * graph first creates it.
     */
    @Binds
    fun bindPerfomanceLogger(impl: PerfomanceLoggerImpl): IPerfomanceLogger
}
