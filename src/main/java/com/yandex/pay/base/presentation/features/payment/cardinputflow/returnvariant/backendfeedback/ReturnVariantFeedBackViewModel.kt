/*
 * Specialises BackedFeedBackViewModel for the return graph through its two outcome hooks. The
 * router and variantScreensProvider given to the base are the ones these overrides use.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.BackedFeedBackViewModel
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The binding's outcome in the return card input: an error goes back to the card input, a bound
 * card back to the payment sheet, which the card input had replaced.
 */
internal class ReturnVariantFeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    cardBindingIneractor: CardBindingInteractor,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    private val variantScreensProvider: IVariantScreensProvider,
) : BackedFeedBackViewModel(storeConfig, router, cardBindingIneractor, getUserDetailsUseCase, variantScreensProvider) {

    override fun handleError() {
        // Returns to the return card input's destination by id through backToScreen, rather than
        // opening a new card input.
        router.backToScreen(R.id.ypay_cardinputreturnvariantfragment)
    }

    override fun handleSuccess() {
        // The payment flow class comes from IVariantScreensProvider, so its implementation decides
        // which flow follows a bound card.
        router.newRootChainFlow(variantScreensProvider.getPaymentFlow())
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ReturnVariantFeedBackViewModel>
}
