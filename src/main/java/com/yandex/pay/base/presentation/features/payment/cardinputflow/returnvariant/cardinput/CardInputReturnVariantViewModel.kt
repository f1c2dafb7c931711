/*
 * Reuses CardInputViewModel completely, so the summary under SUMMARY_KEY, the legal flag and the
 * user name load exactly as they do there. Any change to CardInputViewModel applies here too;
 * behaviour that must differ has to be overridden in this class. The super call passes its
 * arguments by position, so their order must follow CardInputViewModel's constructor. Having its
 * own type lets ReturnVariantComponent provide a factory typed to this class.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.flags.ShowLegalUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The same card input as the continuous variant's, in the return graph.
 */
internal class CardInputReturnVariantViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    @Assisted savedStateHandle: SavedStateHandle,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    showLegalUseCase: ShowLegalUseCase,
    isNfcSupportedAndRequiredUseCase: IsNfcSupportedAndRequiredUseCase,
    popupNfcHintCache: PopupNfcHintCache,
) : CardInputViewModel(
    storeConfig, router, savedStateHandle, cardBindingInteractor, validationFacade, networkImageFacade,
    cardNumberFormatter, expirationDateFormatter, expirationDateParser, getCardsUseCase, getUserDetailsUseCase,
    showLegalUseCase, isNfcSupportedAndRequiredUseCase, popupNfcHintCache,
) {

    /**
     * The assisted SavedStateHandle is passed up unchanged, so the return graph's arguments must
     * also hold the summary under CardInputViewModel.SUMMARY_KEY.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CardInputReturnVariantViewModel>
}
