/*
 * Gives the card-binding return flow's 3-D Secure screen its view model and leaves the screen's
 * behaviour to BaseConfirm3DSFragment. The view model is built lazily. Its factory first gets a
 * ReturnVariantComponent scoped to the card_binding_return back stack entry, then asks that
 * component for addCard3DSViewModelFactory. Both overridden properties return that one view model
 * instance, once as the 3DS facade and once as the store host.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.mvi.components.StoreHost

internal class ReturnVariantConfirm3DSFragment :
    BaseConfirm3DSFragment() {

    /**
     * The factory producer runs the first time viewModel is read, so findNavController must
     * resolve by then and card_binding_return must be on the back stack, or getBackStackEntry
     * throws IllegalArgumentException. The parent component is cast to BaseActivityComponent, and
     * a host with any other component type fails with ClassCastException. The when covers both
     * factory kinds: the empty-args factory ignores the SavedStateHandle, and the other receives
     * it.
     */
    private val viewModel: CardReturnVariant3DSViewModel by viewModels(
        factoryProducer = {
            // The component is scoped to the back stack entry of the card binding return graph
            val component: ReturnVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(com.yandex.pay.base.R.id.card_binding_return)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent()
                    .create()
            }
            val factory: IViewModelFactory<CardReturnVariant3DSViewModel> = component.addCard3DSViewModelFactory
            ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
                when (factory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> factory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory -> factory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * Both overrides return the same viewModel, so the base fragment's facade calls and store
     * subscription act on a single instance.
     */
    override val confrim3DSViewModel: Confrim3DSViewModelFacade
        get() = viewModel
    override val storeHost: StoreHost<State, Confirm3DsSideEffect>
        get() = viewModel
}
