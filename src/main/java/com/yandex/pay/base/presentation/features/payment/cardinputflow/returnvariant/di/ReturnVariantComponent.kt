/*
 * Declares a fragment-scoped Dagger subcomponent for the card-binding return flow. It exposes
 * view-model factories for card input, backend feedback and 3DS confirmation, plus a view-model
 * graph factory. The nested Factory creates instances. ReturnVariantConfirm3DSFragment builds one
 * tied to the card_binding_return back stack entry and reads addCard3DSViewModelFactory from it.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel
import com.yandex.pay.core.di.scopes.FragmentScope

import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface ReturnVariantComponent {

    val cardInputViewModelFactory: CardInputReturnVariantViewModel.Factory
    val addCardBackedFeedBackViewModel: ReturnVariantFeedBackViewModel.Factory
    val addCard3DSViewModelFactory: CardReturnVariant3DSViewModel.Factory
    val cardInputReturnVariantViewModelGraph: CardInputReturnVariantViewModelGraph.Factory

    /**
     * Instances come only through this factory, which the caller obtains from
     * BaseActivityComponent.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<ReturnVariantComponent>
}
