/*
 * Adds nothing to AddCardConfirm3DSViewModel except a factory that the continuous graph's
 * component can provide. All 3DS behaviour is inherited. Dagger builds it with no assisted
 * arguments, so every dependency comes from the graph's component.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.confirm3ds.WebViewFacadeProvider
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel
import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The bank's page of the card being bound in the continuous card input; the feedback screen takes
 * over once the binding ends.
 */
internal class CardContinuousVariant3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    cardBindingInteractor: CardBindingInteractor,
    webViewFacadeProvider: WebViewFacadeProvider,
    sharedScreensSetup: ISharedScreensSetup,
    metrica: Metrica,
    router: Router,
) : AddCardConfirm3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, router) {

    /**
     * The constructor takes no SavedStateHandle, so the arguments the fragment passes to its
     * factory are never read here.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardContinuousVariant3DSViewModel>
}
