/*
 * Wires a PaymentViewModel to in-memory repositories and hand-written fakes, then pushes values
 * into two MutableStateFlows, transaction and network, and reads the store's state after each one.
 * JUnit makes a new instance for every test, so each test gets a fresh model and fresh flows. The
 * tests read state right after each assignment and never wait, so they rely on the store handling
 * updates at once. The payment details fake returns whatever details holds, an error by default.
 * The second test sets off that request by adding a card and checks the button, the side effect,
 * the stored Failure, the metrics events and the delayed finish.
 */
package com.yandex.pay.presentation.features.paymentflow

import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.flags.Flag
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.cards.CardsRepository
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.flags.IAppFlagsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.base.core.usecases.TestDispatchers
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase
import com.yandex.pay.base.core.usecases.experiments.GetPaymentScreenExperimentUseCase
import com.yandex.pay.base.core.usecases.flags.ShowLegalUseCase
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.perfomance.PerfomanceLoggerImpl
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.base.presentation.features.TestRouter
import com.yandex.pay.base.presentation.features.TestStoreConfig
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.data.repositories.experiments.ExperimentsRepositoryImpl
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentScreenTest {

    private val router = TestRouter()
    /**
     * Every event the model sends is recorded, so the failure test can check the exact list.
     */
    private val events = mutableListOf<PayEvent>()
    private val metrica = object : Metrica { override fun send(event: PayEvent) { events += event } }
    /**
     * Starts at NotStarted, and the tests assign values to move the model through transaction
     * states.
     */
    private val transaction = MutableStateFlow<TransactionState>(TransactionState.NotStarted)
    /**
     * Stays Initial until a test sets Lost or Available.
     */
    private val network = MutableStateFlow(NetworkConnection.State.Initial)
    private val cards = CardsRepository()
    private val settings = UserSettingsRepository()
    private val results = PaymentResultRepositoryImpl()
    private val contacts = BillingContactsRepository()
    private val requiredFields = RequiredFieldsRepository()
    /**
     * Returned by the details fake on every run. Its default message, no details, becomes the
     * Failure's text.
     */
    private var details: PaymentDetailsResponse = PaymentDetailsResponse.Error(IllegalStateException("no details"))

    private val model = PaymentViewModel(
        TestStoreConfig, router, metrica,
        PerfomanceLoggerImpl(),
        object : IAuthFacade { override val tokenState = MutableStateFlow(IAuthFacade.TokenState.Authorized("token")) },
        object : NetworkConnection {
            override val state = network
            override fun isNetworkAvailable() = true
        },
        GetDefaultCardUseCase(TestDispatchers, cards, settings, GetCurrentDefaultCardUseCase(TestDispatchers, cards, settings)),
        GetUserDetailsUseCase(TestDispatchers, UserDetailsRepository()),
        object : GetPaymentDetailsUseCase(Dispatchers.Unconfined) { override suspend fun run(params: UserCard?) = details },
        GetSelectedBillingContactFlowUseCase(
            TestDispatchers, contacts, requiredFields, GetCurrentSelectedBillingContactUseCase(TestDispatchers, contacts, requiredFields)
        ),
        IsBillingContactRequiredUseCase(TestDispatchers, requiredFields),
        object : IMetadataRepository { override suspend fun getMetadata() = Metadata("meta") },
        results,
        ShowLegalUseCase(TestDispatchers, object : IAppFlagsRepository {
            // Every flag reads false, and writes and invalidation do nothing.
            override fun getFlag(flag: Flag) = false
            override fun putFlag(flag: Flag, value: Boolean) = Unit
            override fun invalidate() = Unit
        }),
        object : PaymentInteractor {
            override fun transactionState() = transaction
            // processPayment emits nothing, so only transaction's values reach the model.
            override fun processPayment() = emptyFlow<TransactionState>()
            override suspend fun reset() = Unit
        },
        FinishPaymentHandler(router, metrica, results),
        GetPaymentScreenExperimentUseCase(TestDispatchers, ExperimentsRepositoryImpl()),
    )

    /**
     * A getter, so each read takes the store's current value.
     */
    private val state get() = model.store.stateFlow.value

    @Test
    fun transactionAndNetworkStatesReachTheScreen() {
        // Fingerprinting makes the screen load a hidden iframe, with a cookie built from the auth
        // fake's token.
        transaction.value = TransactionState.Fingerprinting("https://fp.example/page")
        val iframe = state.webViewState as WebViewState.LoadHiddenIframe
        assertEquals("https://fp.example/page" to "Session_id=oauth_prefixtoken", iframe.url to iframe.cookie)

        // Initial: the hidden page goes, the button waits.
        transaction.value = TransactionState.Initial
        assertEquals(WebViewState.Hide to PayButtonState.LOADING, state.webViewState to state.bottomBarState.payButtonState)

        // A 3DS challenge drops the hidden page and leaves the button as it is.
        transaction.value = TransactionState.Fingerprinting("https://fp.example/again")
        // Fingerprinting comes first and brings the iframe back, so the Hide seen afterwards is
        // caused by the challenge.
        transaction.value = TransactionState.ThreeDSChallenge("https://acs.example/3ds")
        assertEquals(WebViewState.Hide to PayButtonState.LOADING, state.webViewState to state.bottomBarState.payButtonState)

        // A lost connection during the payment lets the user pay again; other errors change nothing here.
        transaction.value = TransactionState.Error(TransactionError.Other(Throwable()))
        // Other errors leave the button loading, as it was.
        assertEquals(PayButtonState.LOADING, state.bottomBarState.payButtonState)
        transaction.value = TransactionState.Error(TransactionError.ErrorNetworkConnection(Throwable()))
        // ErrorNetworkConnection enables Pay again.
        assertEquals(PayButtonState.ENABLED, state.bottomBarState.payButtonState)

        // Network state is separate from the transaction and only changes isNetworkAvailable.
        network.value = NetworkConnection.State.Lost
        assertEquals(false, state.bottomBarState.isNetworkAvailable)
        network.value = NetworkConnection.State.Available
        assertEquals(true, state.bottomBarState.isNetworkAvailable)
    }

    @Test
    fun paymentDetailsThatFailShowTheErrorStoreTheFailureAndFinish() = runBlocking {
        // reduce replaces the card list with one card. This sets off the payment details request,
        // which gets the default error held in details.
        cards.reduce { listOf(UserCard(CardId("card-1"), CardNetwork.MIR, "Bank", "4321")) }

        assertEquals(PayButtonState.ERROR, state.bottomBarState.payButtonState)
        // first() waits for a side effect, hence runBlocking.
        assert(model.store.sideEffectFlow.first() is PaymentSideEffect.Error)
        // The stored Failure has the exception's message and the repository's metadata, in the
        // public Metadata type.
        assertEquals(YPayResult.Failure("no details", com.yandex.pay.Metadata("meta")), results.get())
        // Exactly one event is sent, the failure screen one.
        assertEquals(listOf(PayEvent.PaymentTransactionFailureScreenShown), events)
        // The error stays three seconds before the flow closes.
        assertEquals(emptyList<String>(), router.calls)
        // The wait is in real time: 3.5 seconds gives the three-second delay half a second to
        // fire.
        Thread.sleep(3_500)
        assertEquals(listOf("finish"), router.calls)
    }
}
