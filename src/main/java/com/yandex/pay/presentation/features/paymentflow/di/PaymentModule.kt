/*
 * Binds PaymentInteractor to one of the two injected flow interactors, chosen by the subtype of
 * PaymentData. The when has no else, so it must name every subtype. A new kind of payment data
 * fails to compile here until it gets an interactor.
 */
package com.yandex.pay.presentation.features.paymentflow.di

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import dagger.Module
import dagger.Provides

@Module
internal interface PaymentModule {

    companion object {
        /**
         * The interactor of the flow the payment data belongs to.
         */
        @Provides
        fun providePaymentInteractor(
            paymentData: PaymentData,
            paymentInteractorUrlFlow: PaymentInteractorUrlFlow,
            paymentInteractorCartFlow: PaymentInteractorCartFlow,
        ): PaymentInteractor = when (paymentData) {
            is PaymentData.CartFlowData -> paymentInteractorCartFlow
            is PaymentData.PaymentUrlFlowData -> paymentInteractorUrlFlow
        }
    }
}
