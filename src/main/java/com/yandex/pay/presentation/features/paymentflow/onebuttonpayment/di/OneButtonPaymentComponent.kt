/*
 * Dagger subcomponent for one one-button payment graph. It hands out the factories of the graph
 * view model and of the payment, 3DS and result screens. Its module picks the interactor the same
 * way PaymentModule does, so the one-button and native graphs treat cart and URL payment data
 * alike. GraphComponentProducer builds it, and each screen keeps it on the graph's back stack
 * entry.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel
import com.yandex.pay.presentation.features.paymentflow.result.PaymentResultViewModel
import dagger.Subcomponent

/**
 * One per one-button payment graph: its screens share the payment interactor.
 */
@FragmentScope
@Subcomponent(modules = [OneButtonPaymentModule::class])
internal interface OneButtonPaymentComponent {
    val oneButtonPaymentGraphViewModelFactory: IViewModelFactory<OneButtonPaymentGraphViewModel>

    val oneButtonPaymentViewModelFactory: IViewModelFactory<OneButtonPaymentViewModel>

    val oneButtonPaymentConfirm3DSViewModelFactory: IViewModelFactory<OneButtonPaymentConfirm3DSViweModel>

    val paymentResultViewModelFactory: IViewModelFactory<PaymentResultViewModel>

    @Subcomponent.Factory
    interface Factory : IComponentFactory<OneButtonPaymentComponent>
}
