/*
 * Same wiring as the continuous card input, but keyed on the card_binding_return back stack entry.
 * The screen's own view model belongs to this fragment, and startAddCard hands the card to
 * CardInputReturnVariantViewModelGraph, which that entry owns. Both factories come from one
 * ReturnVariantComponent kept on the entry, so the return feedback screen shares the component.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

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
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent

internal class CardInputReturnVariantFragment : BaseCardInputFragment() {

    /**
     * Here the component's cardInputViewModelFactory yields CardInputReturnVariantViewModel.
     */
    override val viewModel: CardInputReturnVariantViewModel by viewModels {
        ViewModelSavedStateFactory(this, arguments, component().cardInputViewModelFactory.toFactoryAdapter())
    }

    // Scoped to the graph, so the feedback and 3DS screens see the binding it starts.
    private val graphViewModel: CardInputReturnVariantViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.card_binding_return) },
        factoryProducer = {
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.card_binding_return),
                null,
                component().cardInputReturnVariantViewModelGraph.toFactoryAdapter(),
            )
        },
    )

    /**
     * The binding is held by the graph entry's view model, so it keeps running after this fragment
     * navigates away.
     */
    override fun startAddCard(card: NewCard) = graphViewModel.startAddCard(card)

    /**
     * Built through the activity component's paymentCardBindingReturnVariantComponent. A host
     * whose component is not a BaseActivityComponent fails the cast with ClassCastException.
     */
    private fun component(): ReturnVariantComponent {
        val component: ReturnVariantComponent by scopedComponent(findNavController().getBackStackEntry(R.id.card_binding_return)) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .paymentCardBindingReturnVariantComponent()
                .create()
        }
        return component
    }
}
