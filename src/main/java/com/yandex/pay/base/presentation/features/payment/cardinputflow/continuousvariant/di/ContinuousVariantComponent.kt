/*
 * Gives the continuous graph's screens their view model factories from one Dagger subcomponent
 * under FragmentScope. Fragments reach it through scopedComponent on the graph's back stack entry.
 * The component is built by the activity component's paymentCardBindingContinuousVariantComponent
 * factory.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * One per continuous card input graph: its screens share the binding in progress.
 */
@FragmentScope
@Subcomponent
internal interface ContinuousVariantComponent {

    val cardInputViewModelFactory: CardInputViewModel.Factory
    val feedBackViewModelFactory: FeedBackViewModel.Factory
    val card3DSViewModelFactory: CardContinuousVariant3DSViewModel.Factory
    /**
     * A factory, not a view model. CardInputFragment builds the graph-scoped view model from it on
     * the graph's back stack entry.
     */
    val cardInputContinuousViewModelGraph: CardInputContinuousViewModelGraph.Factory

    /**
     * create() takes no arguments, and that is how every fragment of the graph calls it.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<ContinuousVariantComponent>
}
