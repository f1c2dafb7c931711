/*
 * Supplies the activity graph's GetPaymentDetailsUseCase, picked by which subtype of PaymentData
 * the activity was opened with.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase
import dagger.Module
import dagger.Provides

@Module
internal interface UseCasesModule {

    /**
     * The when has no else branch, so it must cover every PaymentData subtype; adding a subtype
     * stops compilation here until it gets a branch.
     */
    companion object {

        /**
         * The payment details are read the way the activity's payment data asks: from the cart or
         * from the payment URL.
         */
        @Provides
        fun provideGetPaymentDetailsUseCase(
            paymentData: PaymentData,
            getPaymentDetailsCartFlowUseCase: GetPaymentDetailsCartFlowUseCase,
            getPaymentDetailsUrlFlowUseCase: GetPaymentDetailsUrlFlowUseCase,
        ): GetPaymentDetailsUseCase = when (paymentData) {
            is PaymentData.CartFlowData -> getPaymentDetailsCartFlowUseCase
            is PaymentData.PaymentUrlFlowData -> getPaymentDetailsUrlFlowUseCase
        }
    }
}
