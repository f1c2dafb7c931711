/*
 * Holds the one-button screen's state, fed by three intents started on creation: the user's name,
 * the default card with its payment details, and the transaction state. The pay button starts as
 * LOADING. It becomes ENABLED once payment details for the card arrive, or after a lost
 * connection. Failing payment details end the payment with a failure result. During fingerprinting
 * the state asks the fragment to load a hidden iframe with a session cookie.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import com.yandex.pay.YPayResult
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.base.presentation.views.buttons.MainButton
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Starts with no name or card, a loading button and no web view. Render leaves the card snippet
 * untouched while card is null.
 */
internal data class OneButtonPaymentUiState(
    val userName: String? = null,
    val card: UserCard? = null,
    val payButtonState: MainButton.State = MainButton.State.LOADING,
    val webViewState: WebViewState = WebViewState.Hide,
)

/**
 * The payment with the card just added: one button pays, a tap on the card goes back to the full
 * payment sheet.
 */
internal class OneButtonPaymentViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val variantScreensProvider: IVariantScreensProvider,
    private val metrica: Metrica,
    private val paymentResultRepository: IPaymentResultRepository,
    private val metadataRepository: IMetadataRepository,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val authFacade: IAuthFacade,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val paymentInteractor: PaymentInteractor,
) : BaseViewModel<OneButtonPaymentUiState, Nothing>(
    initialState = OneButtonPaymentUiState(),
    storeConfig = storeConfig,
    router = router,
) {

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<OneButtonPaymentViewModel>

    init {
        /**
         * Every emitted user replaces the name, and a null user clears it.
         */
        intent { execute(getUserDetailsUseCase).collect { user -> reducer { state.copy(userName = user?.name) } } }
        intent {
            // Each emitted card fetches its payment details. The card shown is the details'
            // default card, which need not be the card emitted.
            execute(getDefaultCardUseCase).collect { card ->
                when (val details = getPaymentDetailsUseCase.execute(card)) {
                    is PaymentDetailsResponse.Success -> reducer {
                        state.copy(card = details.paymentDetails.defaultCard, payButtonState = MainButton.State.ENABLED)
                    }
                    is PaymentDetailsResponse.Error -> finishWithFailure(details.throwable)
                }
            }
        }
        intent {
            paymentInteractor.transactionState().collect { transactionState ->
                when (transactionState) {
                    // Initial sets the button back to LOADING, whatever it was before.
                    TransactionState.Initial -> reducer { state.copy(payButtonState = MainButton.State.LOADING) }
                    is TransactionState.Fingerprinting -> (authFacade.tokenState.value as? IAuthFacade.TokenState.Authorized)?.let {
                        // The cookie is the key, then "=", then the prefix and the token. With key
                        // K, prefix P and token T, it reads K=PT.
                        val cookie = "${PaymentViewModel.SESSION_COOKIE_KEY}=${PaymentViewModel.SESSION_COOKIE_PREFIX}${it.token}"
                        reducer { state.copy(webViewState = WebViewState.LoadHiddenIframe(transactionState.url, cookie)) }
                    }
                    is TransactionState.ThreeDSChallenge -> reducer { state.copy(webViewState = WebViewState.Hide) }
                    // A lost connection lets the user pay again; other errors end on the result screen.
                    is TransactionState.Error -> if (transactionState.exception is TransactionError.ErrorNetworkConnection) {
                        // Hiding the web view also lets a later Fingerprinting state pass the
                        // fragment's distinctUntilChanged again, even one with the same URL and
                        // cookie.
                        reducer { state.copy(payButtonState = MainButton.State.ENABLED, webViewState = WebViewState.Hide) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sends the failure metric and saves a Failure result, then finishes. The result carries the
     * error's message, or a fixed text when there is none, plus the converted metadata when there
     * is any. Saving comes before finishing.
     */
    private suspend fun finishWithFailure(error: Throwable) {
        metrica.send(PayEvent.PaymentTransactionFailureScreenShown)
        paymentResultRepository.save(
            YPayResult.Failure(errorMsg = error.message ?: "payment details failure", metadata = metadataRepository.getMetadata()?.toBoltMetadata())
        )
        finishPaymentHandler.finish()
    }

    /**
     * Starts a new root chain with the flow that the variant screens provider returns, leaving
     * this screen.
     */
    fun onCardClick() = router.newRootChainFlow(variantScreensProvider.getPaymentFlow())

    override fun onBackPressed() = finishPaymentHandler.finish()
}
