/*
 * Hosts the continuous variant's card input. The screen's own view model belongs to this fragment.
 * startAddCard hands the card to a graph view model owned by the card_binding_continuous_graph
 * back stack entry. Both factories come from one ContinuousVariantComponent that scopedComponent
 * keeps on that entry. Every lookup needs that graph on the back stack; otherwise
 * getBackStackEntry throws IllegalArgumentException.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.BaseCardInputFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinuousVariantComponent

internal class CardInputFragment : BaseCardInputFragment() {

    /**
     * The fragment's arguments go to the factory together with this fragment, which serves as the
     * view model's owner.
     */
    override val viewModel: CardInputViewModel by viewModels {
        ViewModelSavedStateFactory(this, arguments, component().cardInputViewModelFactory.toFactoryAdapter())
    }

    // Scoped to the graph, so the feedback and 3DS screens see the binding it starts.
    private val graphViewModel: CardInputContinuousViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.card_binding_continuous_graph) },
        factoryProducer = {
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph),
                null,
                component().cardInputContinuousViewModelGraph.toFactoryAdapter(),
            )
        },
    )

    /**
     * The binding runs in the graph-scoped view model, so it keeps running after this fragment
     * navigates to the feedback or 3DS screen.
     */
    override fun startAddCard(card: NewCard) = graphViewModel.startAddCard(card)

    /**
     * Uses the same scope key and the same activity-component path as the other screens of this
     * graph. A host whose component is not a BaseActivityComponent fails the cast.
     */
    private fun component(): ContinuousVariantComponent {
        val component: ContinuousVariantComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .paymentCardBindingContinuousVariantComponent()
                .create()
        }
        return component
    }
}
