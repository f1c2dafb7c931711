/*
 * Drives the payment screen: it loads the user, the default card with its payment details and the
 * selected billing contact, then turns that data into screen state or into a jump to a
 * card-binding flow. At construction it starts three observers: the combined required data, the
 * network connection and the payment transaction state. The payment-screen experiment is read once
 * and decides how every combined emission is handled. Transaction states are mapped to reductions
 * for the initial, 3-D Secure, fingerprinting and error stages. The remaining methods navigate in
 * answer to screen actions, or compute the pay-button and billing-contact states used when the
 * combined data is reduced.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.YPayResult
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.models.common.Cookie
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase
import com.yandex.pay.base.core.usecases.experiments.GetPaymentScreenExperimentUseCase
import com.yandex.pay.base.core.usecases.flags.ShowLegalUseCase
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.base.presentation.features.payment.BillingContactState
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.CardsState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.PlusPointsState
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.api.CardBindingContinuousFeature
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature
import com.yandex.pay.base.presentation.navigation.api.CardListFeature
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.yandex.pay.core.design.R as CoreDesingR
import com.yandex.pay.strings.R as YPayStringsR

/**
 * Starts from an empty PaymentUiState and is itself the content, avatar and bottom-bar action
 * handler, so screen clicks reach these overrides directly. networkConnection,
 * isBillingContactRequiredUseCase and showLegalUseCase are internal rather than private, so other
 * code in the module can use them.
 */
internal class PaymentViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    private val metrica: Metrica,
    private val perfomanceMetricsLogger: IPerfomanceLogger,
    private val authFacade: IAuthFacade,
    internal val networkConnection: NetworkConnection,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val getSelectedBillingContactFlowUseCase: GetSelectedBillingContactFlowUseCase,
    internal val isBillingContactRequiredUseCase: IsBillingContactRequiredUseCase,
    private val metadataProvider: IMetadataRepository,
    private val paymentResultRepository: IPaymentResultRepository,
    internal val showLegalUseCase: ShowLegalUseCase,
    private val paymentInteractor: PaymentInteractor,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val getPaymentScreenExperimentUseCase: GetPaymentScreenExperimentUseCase,
) : BaseViewModel<PaymentUiState, PaymentSideEffect>(
    initialState = PaymentUiState(),
    storeConfig = storeConfig,
    router = router,
),
    IPaymentContentActionsHandler,
    IAvatarActionsHandler,
    IBottomBarActionsHandler {

    /**
     * Takes no runtime arguments; Dagger builds the implementation from the assisted-inject
     * constructor above.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentViewModel>

    init {
        /**
         * Runs in the constructor, so loading begins before any screen subscribes to state.
         */
        initViewModel()
    }

    private fun initViewModel() {
        // Launches the three observers one after another: required data first, then connectivity,
        // then transaction state.
        observeRequiredData()
        observeNetworkConnection()
        observeTransactionState()
    }

    /**
     * Collects connectivity changes through the collector built by networkStateCollector for as
     * long as this intent runs.
     */
    private fun observeNetworkConnection() = intent {
        networkConnection.state.collect(networkStateCollector())
    }

    private fun observeRequiredData() = intent {
        // Read once before the flows are combined, so the same variant handles every later
        // emission, even if the experiment value changes.
        val experiment = getPaymentScreenExperimentUseCase.execute(Unit)

        val userDetailsFlow = execute(getUserDetailsUseCase)
        val defaultCardFlow = execute(getDefaultCardUseCase)
        // Payment details are built on top of the default-card flow, so a new default card leads
        // to new payment details.
        val paymentDetailsFlow = paymentDetailsFlow(defaultCardFlow, getPaymentDetailsUseCase)
        val billingContactFlow = execute(getSelectedBillingContactFlowUseCase)

        // combine waits until each of the three flows has emitted once, then emits again whenever
        // any of them changes, each time going through the combiner and then the collector that
        // holds the experiment.
        combine(
            userDetailsFlow,
            paymentDetailsFlow,
            billingContactFlow,
            observeRequiredDataCombiner(),
        )
        .collect(requiredDataCollector(experiment))
    }

    private fun observeTransactionState() {
        // Runs in viewModelScope instead of an intent, so transaction states are collected until
        // the view model is cleared.
        viewModelScope.launch {
            paymentInteractor.transactionState().collect(transactionStateCollector())
        }
    }

    /**
     * Picks how combined data is shown for the given experiment variant. Every branch first
     * reduces state or navigates, then sends that variant's metric event, so the event is sent
     * again each time this method runs. Only the default variant always stays on the payment
     * screen. The other two leave it when there are no cards.
     */
    internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceCombinedDataByExperiment(
        experiment: PaymentScreenExperiment,
        userName: String?,
        userAvatar: Drawable?,
        isNeedToShowLegal: Boolean,
        buttonState: BottomBarState.PayButtonState,
        summaryState: SummaryState,
        cardsState: CardsState,
        plusPointsState: PlusPointsState,
        billingContactState: BillingContactState,
        isBillingContactRequired: Boolean,
    ) {
        when (experiment) {
            PaymentScreenExperiment.DEFAULT_VARIANT -> {
                reduceDefaultFlow(
                    userName = userName,
                    userAvatar = userAvatar,
                    isNeedToShowLegal = isNeedToShowLegal,
                    buttonState = buttonState,
                    summaryState = summaryState,
                    cardsState = cardsState,
                    plusPointsState = plusPointsState,
                    billingContactState = billingContactState
                )
                // Sent after the reduction, so the metric is recorded even when the reduced state
                // does not change.
                metrica.send(PayEvent.AddCardAtStartSelectDefaultFlowExperiment)
            }

            PaymentScreenExperiment.RETURN_ON_PAYMENT_SCREEN_VARIANT -> {
                reduceOrSwitchToCardInputReturnVariant(
                    cardsState = cardsState,
                    userName = userName,
                    userAvatar = userAvatar,
                    isNeedToShowLegal = isNeedToShowLegal,
                    buttonState = buttonState,
                    summaryState = summaryState,
                    plusPointsState = plusPointsState,
                    billingContactState = billingContactState
                )
                metrica.send(PayEvent.ReturnAddCardFlow.ExperimentEnable)
            }

            PaymentScreenExperiment.CONTINUOUS_PAYMENT_FLOW_VARIANT -> {
                reduceOrSwitchToCardInputContinueVariant(
                    billingContactState = billingContactState,
                    isBillingContactRequired = isBillingContactRequired,
                    cardsState = cardsState,
                    userName = userName,
                    userAvatar = userAvatar,
                    isNeedToShowLegal = isNeedToShowLegal,
                    buttonState = buttonState,
                    summaryState = summaryState,
                    plusPointsState = plusPointsState,
                )
                metrica.send(PayEvent.ContinueCardFlow.ExperimentEnable)
            }
        }
    }

    /**
     * With cards, it shows the normal payment screen. With no cards, it replaces the screen with a
     * card-binding flow, and the billing contact decides which one. Example: contact required and
     * Empty, or required with a Contact whose validation failed, goes to the return flow. Contact
     * not required goes to the continuous flow, whatever the contact state.
     */
    private suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceOrSwitchToCardInputContinueVariant(
        billingContactState: BillingContactState,
        isBillingContactRequired: Boolean,
        cardsState: CardsState,
        userName: String?,
        userAvatar: Drawable?,
        isNeedToShowLegal: Boolean,
        buttonState: BottomBarState.PayButtonState,
        summaryState: SummaryState,
        plusPointsState: PlusPointsState,
    ) {
        when (cardsState) {
            is CardsState.Cards -> {
                reduceDefaultFlow(
                    userName = userName,
                    userAvatar = userAvatar,
                    isNeedToShowLegal = isNeedToShowLegal,
                    buttonState = buttonState,
                    summaryState = summaryState,
                    cardsState = cardsState,
                    plusPointsState = plusPointsState,
                    billingContactState = billingContactState
                )
                metrica.send(PayEvent.ContinueCardFlow.SelectDefaultFlowByDataAvailable)
            }
            CardsState.NoCards -> {
                // The return flow is chosen only when a contact is required and is either missing
                // or invalid. Any other combination falls to the continuous flow.
                if (isBillingContactRequired
                    && (billingContactState is BillingContactState.Empty
                        || (billingContactState is BillingContactState.Contact && billingContactState.contact.validationStatus.isError()))
                ) {
                    switchToCardInputReturnVariant(summaryState)
                    metrica.send(PayEvent.ContinueCardFlow.AddCardScreenWithoutContactShown)
                } else {
                    switchToCardInputContinueVariant(summaryState)
                    metrica.send(PayEvent.ContinueCardFlow.AddCardScreenShown)
                }
            }
        }
    }

    /**
     * Like the continuous variant, but with no cards it always goes to the return flow, without
     * checking the billing contact.
     */
    private suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceOrSwitchToCardInputReturnVariant(
        cardsState: CardsState,
        userName: String?,
        userAvatar: Drawable?,
        isNeedToShowLegal: Boolean,
        buttonState: BottomBarState.PayButtonState,
        summaryState: SummaryState,
        plusPointsState: PlusPointsState,
        billingContactState: BillingContactState,
    ) {
        when (cardsState) {
            is CardsState.Cards -> {
                reduceDefaultFlow(
                    userName = userName,
                    userAvatar = userAvatar,
                    isNeedToShowLegal = isNeedToShowLegal,
                    buttonState = buttonState,
                    summaryState = summaryState,
                    cardsState = cardsState,
                    plusPointsState = plusPointsState,
                    billingContactState = billingContactState
                )
                metrica.send(PayEvent.ReturnAddCardFlow.SelectDefaultFlowByDataAvailable)
            }
            CardsState.NoCards -> {
                switchToCardInputReturnVariant(summaryState)
                metrica.send(PayEvent.ReturnAddCardFlow.AddCardScreenShown)
            }
        }
    }

    /**
     * The single path that all three variants use to put the payment screen into state. The values
     * are handed to defaultFlowReducer and applied through reducer.
     */
    private suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceDefaultFlow(
        userName: String?,
        userAvatar: Drawable?,
        isNeedToShowLegal: Boolean,
        buttonState: BottomBarState.PayButtonState,
        summaryState: SummaryState,
        cardsState: CardsState,
        plusPointsState: PlusPointsState,
        billingContactState: BillingContactState,
    ) {
        reducer(
            defaultFlowReducer(
                userName = userName,
                userAvatar = userAvatar,
                isNeedToShowLegal = isNeedToShowLegal,
                buttonState = buttonState,
                summaryState = summaryState,
                cardsState = cardsState,
                plusPointsState = plusPointsState,
                billingContactState = billingContactState,
            )
        )
    }

    /**
     * Each of these wraps a prebuilt intent body, so every transaction-state change is handled in
     * its own intent.
     */
    private fun reduceInitial() = intent(reduceInitialIntent())

    private fun reduceThreeDSChallenge() = intent(reduceThreeDSChallengeIntent())

    private fun reduceTransactionError(exception: TransactionError) =
        intent(reduceTransactionErrorIntent(exception))

    /**
     * Reads the token state once, when the intent runs, without following later changes. An
     * authorized token becomes a session cookie for the fingerprinting URL. An empty token reports
     * an error instead, and the fingerprinting state is not set.
     */
    private fun reduceFingerprinting(url: String) = intent {
        when (val tokenState = authFacade.tokenState.value) {
            is IAuthFacade.TokenState.Authorized -> {
                // The cookie is the key, "=", the prefix and then the token, with no separator
                // between prefix and token.
                val cookie = Cookie("$SESSION_COOKIE_KEY=$SESSION_COOKIE_PREFIX${tokenState.token}")
                reducer(fingerprintingReducer(url, cookie))
            }

            is IAuthFacade.TokenState.Empty -> {
                // Goes through the non-fatal reduceError path, so the payment flow is not closed
                // here.
                reduceError(IllegalStateException("empty oauth token"))
            }
        }
    }

    // Shows the error, stores the failed result and closes the payment flow after a short pause.
    internal fun reduceFatalError(error: Throwable) = intent {
        // Sent first, so the snackbar is queued before the state changes to the fatal-error
        // screen.
        sideEffect(
            PaymentSideEffect.Error(
                errorMessage = YPayStringsR.string.ypay_payment_error,
                icon = CoreDesingR.drawable.ypay_ic_error,
                duration = Snackbar.LENGTH_SHORT,
            )
        )

        reducer(fatalErrorReducer)

        metrica.send(PayEvent.PaymentTransactionFailureScreenShown)
        // Uses the fallback text when the error has no message. Metadata is left null if the
        // repository has none.
        paymentResultRepository.save(
            YPayResult.Failure(
                errorMsg = error.message ?: "transaction failure",
                metadata = metadataProvider.getMetadata()?.toBoltMetadata()
            )
        )

        // Three seconds, suspending inside the intent, before the payment flow is finished.
        delay(3.seconds)
        finishPaymentHandler.finish()
    }

    /**
     * Non-fatal error path. It unlike reduceFatalError, it saves no result and does not finish the
     * flow.
     */
    internal fun reduceError(error: Throwable) = intent(reduceErrorIntent(error))

    @OptIn(ExperimentalSerializationApi::class)
    private fun switchToCardInputReturnVariant(
        summaryState: SummaryState,
    ) {
        // The summary is passed to the new flow as a JSON string, so the receiving flow must
        // decode it with a matching SummaryState serializer.
        val summary = Json.encodeToString(summaryState)
        // Starts the card-binding return flow as a new root chain, with the encoded summary as its
        // argument.
        router.newRootChainFlow(CardBindingReturnFeature::class.java, summary)
    }

    @OptIn(ExperimentalSerializationApi::class)
    private fun switchToCardInputContinueVariant(summaryState: SummaryState) {
        val summary = Json.encodeToString(summaryState)
        // Same as the return variant, but opens the continuous card-binding flow.
        router.newRootChainFlow(CardBindingContinuousFeature::class.java, summary)
    }

    /**
     * Tells the performance logger that app start is complete once the screen reports its content
     * loaded.
     */
    fun onContentLoadingComplete() = intent { perfomanceMetricsLogger.markAppStartComplete() }

    /**
     * Each click handler here maps to one router destination and changes no state in this class.
     */
    override fun onAddCardClick() = router.navToFlow(AddCardFeature::class.java)

    override fun onCardClick() = intent { router.navToFlow(CardListFeature::class.java) }

    override fun onPlusPointsButtonClick() = intent { router.navToFlow(CashbackFeature::class.java)  }

    override fun onOpenCartButtonClick() = router.navToFlow(CartFeature::class.java)

    override fun onOpenBillingContacts() = intent { router.navToFlow(BillingContactsFeature::class.java) }

    override fun selectUser() = router.navToFlow(ChangeAuthorizedUserFeature::class.java)

    /**
     * Opens the license agreement as an external link, using the constant URL from the companion
     * object.
     */
    override fun openLicenseAgreement() = router.navToFlow(
        key = ExternalLinkFeature::class.java,
        arg = YPAY_LICENSE_AGREEMENT_URL
    )

    /**
     * Order matters: billing-contact problems win over everything, so even with cards and a sum
     * the button asks for a contact. Examples: sum "100", Cards, NotNeeds gives ENABLED. Sum "",
     * Cards gives DISABLED. NoCards with a valid contact gives DISABLED. An Empty contact gives
     * REQUIRE_BILLING_CONTACT.
     */
    internal fun calculatePayButtonState(
        orderSum: String,
        cardsState: CardsState,
        billingContactState: BillingContactState,
    ): BottomBarState.PayButtonState =
        when {
            billingContactState is BillingContactState.Contact
                && billingContactState.contact.validationStatus.isError()
            -> BottomBarState.PayButtonState.REQUIRE_BILLING_CONTACT

            billingContactState is BillingContactState.Empty ->
                BottomBarState.PayButtonState.REQUIRE_BILLING_CONTACT

            // Only a non-empty sum together with at least a Cards state enables paying; all other
            // cases are disabled.
            orderSum.isNotEmpty() && cardsState is CardsState.Cards ->
                BottomBarState.PayButtonState.ENABLED

            else -> BottomBarState.PayButtonState.DISABLED
        }

    /**
     * The requirement is checked first, so a contact that is present is ignored when none is
     * required. This gives NotNeeds, which never blocks the pay button.
     */
    internal fun calculateBillingContactState(
        contact: BillingContact?,
        isBillingContactRequired: Boolean,
    ): BillingContactState = when {
        !isBillingContactRequired -> BillingContactState.NotNeeds
        // Empty is returned only when a contact is required and none is selected, which later
        // makes the button ask for one.
        contact == null -> BillingContactState.Empty
        else -> BillingContactState.Contact(contact)
    }

    /**
     * Maps each transaction state to its reduction. Authorized, Success and NotStarted cause no
     * change here.
     */
    internal fun consumeTransactionState(transactionState: TransactionState) {
        when(transactionState) {
            is TransactionState.Initial -> reduceInitial()
            is TransactionState.ThreeDSChallenge -> reduceThreeDSChallenge()
            is TransactionState.Fingerprinting -> reduceFingerprinting(transactionState.url)
            is TransactionState.Error -> reduceTransactionError(transactionState.exception)
            is TransactionState.Authorized -> {
                // nop
            }
            is TransactionState.Success -> {
                // nop
            }
            // NotStarted is an object, not a class, so it is matched by equality instead of is.
            TransactionState.NotStarted -> {
                // nop
            }
        }
    }

    companion object {
        /**
         * Key and prefix used to build the session cookie sent with fingerprinting.
         */
        internal const val SESSION_COOKIE_KEY = "Session_id"
        internal const val SESSION_COOKIE_PREFIX = "oauth_prefix"

        /**
         * Target of openLicenseAgreement.
         */
        const val YPAY_LICENSE_AGREEMENT_URL = "https://legal.example/token_pay_termsofuse/"
    }
}
