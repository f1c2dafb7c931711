/*
 * Puts the one-button graph's 3DS view model behind the base 3DS fragment, which gets it as both
 * its view model facade and its store host. The view model's factory comes from the
 * OneButtonPaymentComponent on the graph's back stack entry, the same component the other
 * one-button screens use. So the 3DS page sees the payment interactor the payment was started
 * with.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.GraphComponentProducer
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent

/**
 * The 3DS step of the one-button payment graph.
 */
internal class OneButtonPaymentConfirm3DSFragment : BaseConfirm3DSFragment() {

    private val viewModel: OneButtonPaymentConfirm3DSViweModel by viewModels {
        // Throws if the one-button graph is not on the back stack.
        val component: OneButtonPaymentComponent by findNavController().getBackStackEntry(R.id.ypay_pay_one_button_payment)
            .scopedComponent(GraphComponentProducer(this))
        ViewModelSavedStateFactory(this, arguments, component.oneButtonPaymentConfirm3DSViewModelFactory.toFactoryAdapter())
    }

    override val confrim3DSViewModel: Confrim3DSViewModelFacade get() = viewModel

    override val storeHost: StoreHost<State, Confirm3DsSideEffect> get() = viewModel
}
