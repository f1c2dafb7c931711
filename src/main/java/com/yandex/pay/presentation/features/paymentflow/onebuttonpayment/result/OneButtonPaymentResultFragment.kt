/*
 * Reuses the payment result screen inside the one-button graph, changing only where its view model
 * comes from. The factory is taken from the OneButtonPaymentComponent kept on the graph's back
 * stack entry, so the result screen shares the graph's payment interactor.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.result

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.GraphComponentProducer
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent
import com.yandex.pay.presentation.features.paymentflow.result.PaymentResultFragment
import com.yandex.pay.presentation.features.paymentflow.result.PaymentResultViewModel

/**
 * The payment result screen in the one-button payment graph.
 */
internal class OneButtonPaymentResultFragment : PaymentResultFragment() {

    override val viewModel: PaymentResultViewModel by viewModels {
        // Throws if the one-button graph is not on the back stack.
        val component: OneButtonPaymentComponent by findNavController().getBackStackEntry(R.id.ypay_pay_one_button_payment)
            .scopedComponent(GraphComponentProducer(this))
        ViewModelSavedStateFactory(this, arguments, component.paymentResultViewModelFactory.toFactoryAdapter())
    }
}
