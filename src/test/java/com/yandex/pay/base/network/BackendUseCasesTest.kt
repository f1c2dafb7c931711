/*
 * Runs the backend use cases over a real OkHttp client against the local backend from
 * PaymentBackendStandIn. network() sets Robolectric connectivity online, points
 * BaseNetwork.BACKEND_URL_PROPERTY at that backend and authorizes every call with
 * TestAccount.TOKEN. The api it builds feeds every use case, and the use cases share one converter
 * graph. Tests follow the order a payment needs: render the sheet, price cashback, create or read
 * an order, bind the session, start a transaction, then poll it. After each test the backend is
 * closed and the property cleared.
 */
package com.yandex.pay.base.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.base.api.bolt.Product
import com.yandex.pay.base.api.bolt.Quantity
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.core.models.order.OrderParams
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.data.network.BackendRequestContactsUseCase
import com.yandex.pay.base.network.converters.AgentConverter
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.base.network.converters.BrowserDataConverter
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CartItemQuantityConverter
import com.yandex.pay.base.network.converters.CartItemsConverter
import com.yandex.pay.base.network.converters.CartTotalConverter
import com.yandex.pay.base.network.converters.CashbackRequestConverter
import com.yandex.pay.base.network.converters.CashbackResponseConverter
import com.yandex.pay.base.network.converters.CouponsConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.DiscountsConverter
import com.yandex.pay.base.network.converters.MarkQuantityConverter
import com.yandex.pay.base.network.converters.MeasurementsConverter
import com.yandex.pay.base.network.converters.MetadataConverter
import com.yandex.pay.base.network.converters.OrderDetailsConverter
import com.yandex.pay.base.network.converters.PaymentCartConverter
import com.yandex.pay.base.network.converters.PaymentsOperatorConverter
import com.yandex.pay.base.network.converters.ReceiptConverter
import com.yandex.pay.base.network.converters.TransferOperatorConverter
import com.yandex.pay.base.network.usecases.cards.BackendRequestCardsUseCase
import com.yandex.pay.base.network.usecases.cashback.BackendRequestBoltCashbackUseCase
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.api.pay.YPayNetwork
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.common.BaseNetwork
import com.yandex.pay.core.network.di.AppNetworkModule
import com.yandex.pay.core.network.di.SessionNetworkModule
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.interceptor.AuthInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.interceptor.VersionInterceptor
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.strings.R
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.billing.PaymentBackendStandIn
import standin.billing.TestAccount

/**
 * The Backend use cases against the payment backend's stand-in, as the interactors run them.
 */
@RunWith(RobolectricTestRunner::class)
class BackendUseCasesTest {

    /**
     * Declared before api because network() reads standIn.url while api is being built, so the
     * backend must already be started.
     */
    private val standIn = PaymentBackendStandIn().start()
    /**
     * Real dispatchers move use-case work off the test thread; runBlocking waits for each result.
     */
    private val dispatchers = DefaultCoroutineDispatchers()
    /**
     * The api owns transaction polling, configured by these PollingOptions. checkTrx relies on it
     * to turn one transaction id into a flow of states.
     */
    private val api = YPayApiImpl(network(), KotlinSerializer(), PollingOptions(10.milliseconds, 5.seconds))

    private val currencyCodeConverter = CurrencyCodeConverter()
    /**
     * One cart converter graph is shared by render, createOrder and orderByUrl, so all three read
     * carts the same way. MeasurementsConverter is used both per item and for the whole cart.
     */
    private val cartConverter = CartConverter(
        CartItemsConverter(
            CartItemQuantityConverter(),
            MeasurementsConverter(),
            ReceiptConverter(MarkQuantityConverter(), AgentConverter(TransferOperatorConverter(), PaymentsOperatorConverter())),
        ),
        CartTotalConverter(),
        MeasurementsConverter(),
        CouponsConverter(),
        DiscountsConverter(),
    )
    /**
     * Render sends the sheet's cart and reads back order details with the totals the backend
     * computed.
     */
    private val render = BackendGetRenderDetailsUseCase(
        dispatchers, api, PaymentCartConverter(), OrderDetailsConverter(cartConverter), currencyCodeConverter,
    )
    private val cashback = BackendRequestBoltCashbackUseCase(
        dispatchers, api, CashbackRequestConverter(), CashbackResponseConverter(currencyCodeConverter),
    )
    /**
     * Order creation and order lookup by URL reuse the same cart and currency converters as
     * render.
     */
    private val createOrder = BackendCreateOrderUseCase(dispatchers, api, PaymentCartConverter(), currencyCodeConverter, cartConverter)
    private val orderByUrl = BackendGetOrderByUrlUseCase(dispatchers, api, cartConverter, currencyCodeConverter, MetadataConverter())
    /**
     * Session binding and the two transaction use cases are chained in this order by the URL-flow
     * test.
     */
    private val sessionBinding = BackendSessionBindingUseCase(dispatchers, api)
    private val startTrx = BackendStartTrxUseCase(dispatchers, BrowserDataConverter(), api)
    private val checkTrx = BackendCheckTrxUseCase(dispatchers, api)

    @After
    fun tearDown() {
        standIn.close()
        // Cleared so a later test's backend does not inherit this URL.
        System.clearProperty(BaseNetwork.BACKEND_URL_PROPERTY)
    }

    @Test
    fun cardsAndContactsComeFromTheAccount() = runBlocking {
        // Removing the account's first card leaves a single card, the one expected below.
        standIn.account.cards.removeAt(0)
        val cards = BackendRequestCardsUseCase(dispatchers, api, CardNetworkConverter(), BankLogosConverter())
            .execute(Unit).getOrThrow()
        // Each card is reduced to id, network and last four digits, so logos and other fields do
        // not affect the check.
        assertEquals(listOf(Triple(CardId("card-2"), CardNetwork.MASTERCARD, "4444")), cards.map { Triple(it.id, it.cardNetwork, it.last4Digits) })

        val contacts = BackendRequestContactsUseCase(dispatchers, api).execute(Unit).getOrThrow()
        // Contacts come back equal to CONTACT, the account's only contact.
        assertEquals(listOf(CONTACT), contacts)
    }

    @Test
    fun cartFlowPaymentIsDeclinedUnlessTheStandInIsSetToPay() = runBlocking {
        val rendered = render.execute(SHEET).getOrThrow()
        // The shield has no price of its own: the backend's catalog gives 100.00.
        assertEquals(listOf("300.00", "100.00"), rendered.cart.items.map { it.total })
        // The cart total is the sum of the item totals: 300.00 + 100.00 = 400.00.
        assertEquals("400.00", rendered.cart.total)
        val points = cashback.execute(CashbackOwner(MERCHANT.id, CARD, rendered.cart.total, CurrencyCode.RUB, null)).getOrThrow()
        // The backend answers 20 for the 400.00 RUB cart and reports its cashback limits in RUB.
        assertEquals("20", points.amount)
        assertEquals(CurrencyCode.RUB, points.cashbackLimits?.currency)

        // The order pays with the account's first card and the contact wrapped with an empty
        // ValidationStatus set.
        val order = createOrder.execute(OrderParams(cards().first(), BillingContact(CONTACT, ValidationStatus(emptySet())), SHEET, rendered))
            .getOrThrow()
        assertEquals("400.00", order.cart.total)
        // standIn.pay is still false here, so the transaction starts but polling ends in the
        // not-enough-funds error.
        val declined = checkTrx.execute(startTrx.execute(params(order.checkoutOrderId)).getOrThrow().transactionId).toList()
        assertEquals(TransactionState.Initial, declined.first())
        val error = (declined.last() as TransactionState.Error).exception as TransactionError.ErrorReasonCode
        assertEquals(R.string.ypay_payment_result_error_not_enough_funds, error.reasonCodeText)

        // Turning pay on affects transactions started from now on; the same order is paid by a new
        // transaction.
        standIn.pay = true
        val paid = checkTrx.execute(startTrx.execute(params(order.checkoutOrderId)).getOrThrow().transactionId).toList()
        // Exactly two states arrive, Initial then Authorized, after which polling stops.
        assertEquals(listOf(TransactionState.Initial, TransactionState.Authorized), paid)
    }

    @Test
    fun urlFlowOrderIsPaidOnlyInTheBoundSessionAndALostConnectionEndsThePolling() = runBlocking {
        // merchantOrder gives back the order's URL. The backend prices two swords at 200.00 in RUB
        // and requires only email for billing.
        val order = orderByUrl.execute(standIn.merchantOrder("merchant-1", mapOf("sword" to 2))).getOrThrow()
        assertEquals("200.00", order.cart.total)
        assertEquals(CurrencyCode.RUB, order.currencyCode)
        assertEquals(listOf(Field.EMAIL), order.requiredFields.billingFields)

        // Starting a transaction before binding fails with YPayApiException, whose BadRequestError
        // reason code is SESSION_NOT_BOUND.
        val unbound = startTrx.execute(params(order.checkoutOrderId)).exceptionOrNull() as NetworkException.YPayApiException
        assertEquals("SESSION_NOT_BOUND", (unbound.details as BadRequestError).reasonCode)
        // Binding the order to card payment with CARD is what lets the next start succeed.
        sessionBinding.execute(SessionBindingParams(order.checkoutOrderId, PaymentMethodType.CARD, CARD)).getOrThrow()
        val transaction = startTrx.execute(params(order.checkoutOrderId)).getOrThrow()

        standIn.close()
        // With the backend closed, polling emits one Error of type ErrorNetworkConnection and then
        // completes.
        val lost = checkTrx.execute(transaction.transactionId).toList().single() as TransactionState.Error
        assertTrue(lost.exception is TransactionError.ErrorNetworkConnection)
    }

    private suspend fun cards() =
        BackendRequestCardsUseCase(dispatchers, api, CardNetworkConverter(), BankLogosConverter()).execute(Unit).getOrThrow()

    /**
     * Builds the start-transaction input for an order: it always pays with CARD and a fixed
     * BrowserData, with an empty widgetVersion and a null log.
     */
    private fun params(checkoutOrderId: com.yandex.pay.core.network.models.order.CheckoutOrderId) = TransactionParams(
        checkoutOrderId = checkoutOrderId,
        paymentMethodId = CARD,
        browserData = BrowserData(1000, 1000, 1000, 1000, -180, 30, "ru", false),
        widgetVersion = "",
        log = null,
    )

    /**
     * Must run after standIn has started, since it copies standIn.url into the backend URL
     * property.
     */
    private fun network(): YPayNetwork {
        val connectivityManager =
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, online)
        System.setProperty(BaseNetwork.BACKEND_URL_PROPERTY, standIn.url)
        val module = SessionNetworkModule()
        // The token state is always Authorized with the test account's token, so requests run as
        // that account.
        val authFacade = object : IAuthFacade {
            override val tokenState = MutableStateFlow<IAuthFacade.TokenState>(IAuthFacade.TokenState.Authorized(TestAccount.TOKEN))
        }
        // The client uses PROD SSL settings and the PROD base URL, but the backend URL property
        // set above is what routes requests to standIn.
        val client = module.provideOkHttpClient(
            module.provideSslContentCreator(Environment.PROD),
            AuthInterceptor(authFacade),
            SessionIdInterceptor(SessionId("merchant-1.aB3xK9qZ.1700000000000")),
            FormIdInterceptor(FormIdHolder(FormIdGenerator())),
            VersionInterceptor(),
        )
        return YPayNetwork(
            module.providePayApiBaseUrl(Environment.PROD),
            client,
            KotlinSerializer(),
            AppNetworkModule().provideConnectionProviderImpl(RuntimeEnvironment.getApplication()),
            BaseRequestsLogger(),
        )
    }

    /**
     * Shared fixtures: CARD pays every transaction, and MERCHANT's id is also the merchant the URL
     * order is created for.
     */
    private companion object {
        val CARD = CardId("card-1")
        val MERCHANT = MerchantData(MerchantId("merchant-1"), MerchantName("Shop"), null)
        val CONTACT = Contact(ContactId("contact-1"), "Test", "Buyer", "buyer@example.com", "+70000000000")
        /**
         * The shield has no price, so render must fill it in from the backend. The sheet has no
         * order id, metadata or locale.
         */
        val SHEET = PaymentSheet(
            merchantData = MERCHANT,
            currencyCode = CurrencyCode.RUB,
            cart = PaymentCart(listOf(Product("sword", "300.00", Quantity("2")), Product("shield", null, Quantity("1")))),
            orderId = null,
            metadata = null,
            locale = null,
        )
    }
}
