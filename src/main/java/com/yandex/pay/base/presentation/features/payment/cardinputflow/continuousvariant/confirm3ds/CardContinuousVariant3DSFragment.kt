/*
 * Shows the bank's 3DS page for the continuous variant by plugging a
 * CardContinuousVariant3DSViewModel into BaseConfirm3DSFragment. One instance acts as both the 3DS
 * facade and the store host, so everything the base fragment renders and sends goes to one view
 * model. Its factory comes from the ContinuousVariantComponent that scopedComponent keeps on the
 * card_binding_continuous_graph back stack entry.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinuousVariantComponent
import com.yandex.pay.core.mvi.components.StoreHost

internal class CardContinuousVariant3DSFragment : BaseConfirm3DSFragment() {

    /**
     * The view model belongs to this fragment, while the component that supplies its dependencies
     * lives with the graph's back stack entry.
     */
    private val viewModel: CardContinuousVariant3DSViewModel by viewModels {
        val component: ContinuousVariantComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .paymentCardBindingContinuousVariantComponent()
                .create()
        }
        ViewModelSavedStateFactory(this, arguments, component.card3DSViewModelFactory.toFactoryAdapter())
    }

    /**
     * Both getters return the same lazily created view model. Reading either one creates it.
     */
    override val confrim3DSViewModel: Confrim3DSViewModelFacade
        get() = viewModel

    override val storeHost: StoreHost<State, Confirm3DsSideEffect>
        get() = viewModel
}
