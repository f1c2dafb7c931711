/*
 * Dagger subcomponent for the card-binding screens, exposing the assisted factories their
 * fragments use to build view models. Because it is @FragmentScope, its scoped bindings are shared
 * by everything built from one instance.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.BackedFeedBackViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * One per add-card graph: its screens share the binding in progress.
 */
@FragmentScope
@Subcomponent
internal interface CardBindingComponent {
    val addCardViewModelFactory: AddCardViewModel.Factory

    val addCardViewModelGraph: AddCardViewModelGraph.Factory

    val backedFeedBackViewModelFactory: BackedFeedBackViewModel.Factory

    val addCardConfirm3DSViewModelFactory: AddCardConfirm3DSViewModel.Factory

    /**
     * The binding fragments create it through BaseActivityComponent.cardBindingComponentFactory().
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<CardBindingComponent>
}
