/*
 * Gives the one-button graph its own assisted factory for the 3DS view model and passes every
 * dependency through to PaymentConfirm3DSViewModel. Its behaviour is the parent's, unchanged: the
 * challenge page opens on ThreeDSChallenge, and going back finishes the payment. Its Factory is
 * what OneButtonPaymentComponent hands out for the 3DS screen.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.presentation.confirm3ds.WebViewFacadeProvider
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The 3DS page of the one-button payment, as the payment sheet shows it.
 */
internal class OneButtonPaymentConfirm3DSViweModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    paymentInteractor: PaymentInteractor,
    webViewFacadeProvider: WebViewFacadeProvider,
    router: Router,
    metrica: Metrica,
    finishPaymentHandler: FinishPaymentHandler,
) : PaymentConfirm3DSViewModel(storeConfig, paymentInteractor, webViewFacadeProvider, router, finishPaymentHandler) {

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<OneButtonPaymentConfirm3DSViweModel>
}
