package com.yandex.pay.base.data.di

import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.core.di.scopes.ActivityScope
import dagger.Binds
import dagger.Module

/**
 * Data of one payment activity: its payment sheet and the cart that its screens show.
 */
@Module
internal interface BaseActivityDataModule {

    @Binds
    fun bindPaymentSheetRepository(impl: PaymentSheetRepositoryImpl): IPaymentSheetRepository

    @Binds
    @ActivityScope
    fun bindCartInfoRepository(impl: CartInfoRepositoryImpl): CartInfoRepository
}
