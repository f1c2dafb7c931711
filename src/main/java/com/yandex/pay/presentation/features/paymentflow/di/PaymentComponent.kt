/*
 * Dagger subcomponent for one payment graph that hands out the view model factories of its
 * screens. PaymentModule picks the payment interactor by the kind of payment data, so every view
 * model made from one component gets the interactor of the same flow. PaymentFragment builds the
 * component from the activity component and keeps it on the graph's back stack entry.
 */
package com.yandex.pay.presentation.features.paymentflow.di

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.result.PaymentResultViewModel
import dagger.Subcomponent

/**
 * One per payment graph: its screens share the payment interactor.
 */
@FragmentScope
@Subcomponent(modules = [PaymentModule::class])
internal interface PaymentComponent {
    val paymentViewModelFactory: IViewModelFactory<PaymentViewModel>

    val paymentGraphViewModelFactory: IViewModelFactory<PaymentGraphViewModel>

    val payment3DSViewModelFactory: IViewModelFactory<PaymentConfirm3DSViewModel>

    val paymentResultViewModelFactory: IViewModelFactory<PaymentResultViewModel>

    @Subcomponent.Factory
    interface Factory : IComponentFactory<PaymentComponent>
}
