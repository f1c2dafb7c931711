/*
 * Hosts 3DS confirmation inside the payment flow by plugging a PaymentConfirm3DSViewModel into
 * BaseConfirm3DSFragment. viewModels builds the view model lazily. It gets the PaymentComponent
 * tied to the payment graph entry, with a builder that makes it from the activity's
 * YPayActivityComponent. It then takes the 3DS view model factory and wraps it in a
 * ViewModelSavedStateFactory with the fragment's arguments. The same instance serves the base
 * class as both facade and store host.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent

/**
 * Runs 3DS authorization within the payment flow
 */
class PaymentConfirm3DSFragment : BaseConfirm3DSFragment() {

    // The payment component is scoped to the payment navigation graph back stack entry
    private val viewModel: PaymentConfirm3DSViewModel by viewModels {
        // getBackStackEntry throws IllegalArgumentException if payment_graph is not on the back
        // stack, so this fragment must be opened inside that graph.
        val paymentComponent: PaymentComponent by findNavController()
            .getBackStackEntry(R.id.payment_graph)
            .scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                    .paymentComponentFactory()
                    .create()
            }
        // The factory can be either kind of IViewModelFactory. The when calls create() for the
        // empty-args kind, or passes the saved state handle for the other.
        val payment3DSViewModelFactory = paymentComponent.payment3DSViewModelFactory
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (payment3DSViewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> payment3DSViewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> payment3DSViewModelFactory.create(
                    savedStateHandle = savedStateHandle
                )
            }
        }
    }

    /**
     * Both getters return the same view model, so facade calls and store subscriptions reach one
     * instance.
     */
    override val confrim3DSViewModel: Confrim3DSViewModelFacade get() = viewModel

    override val storeHost: StoreHost<State, Confirm3DsSideEffect> get() = viewModel
}
