/*
 * Provides the one-button graph's payment interactor by calling PaymentModule's provider directly,
 * so the choice between the cart and URL flows is made in one place. The subcomponent includes
 * only OneButtonPaymentModule, so the binding is declared here while the choice itself stays in
 * PaymentModule.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.presentation.features.paymentflow.di.PaymentModule
import dagger.Module
import dagger.Provides

@Module
internal interface OneButtonPaymentModule {

    companion object {
        @Provides
        fun providePaymentInteractor(
            paymentData: PaymentData,
            paymentInteractorUrlFlow: PaymentInteractorUrlFlow,
            paymentInteractorCartFlow: PaymentInteractorCartFlow,
        ): PaymentInteractor = PaymentModule.providePaymentInteractor(paymentData, paymentInteractorUrlFlow, paymentInteractorCartFlow)
    }
}
