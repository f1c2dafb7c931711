/*
 * Runs the payment API client end to end against a local backend from PaymentBackendStandIn, under
 * Robolectric. The init block builds the OkHttp client, interceptors, serializer and YPayNetwork
 * from the session network module, points the backend URL property at the local server, and marks
 * the device online. Tests drive orders and transactions through YPayApiImpl and poll transaction
 * status until it reaches an end state. They check how server answers, a missing token, a closed
 * server and a lost network map to NetworkException types, and which headers each request carries.
 */
package com.yandex.pay.core.network.api.pay

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import com.yandex.pay.core.network.models.BrowserDataDto
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.CartItemQuantityDto
import com.yandex.pay.core.network.models.CartTotalDto
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.CreateOrderRequestDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.TransactionStatusDto
import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.billing.PaymentBackendStandIn
import standin.billing.TestAccount

@RunWith(RobolectricTestRunner::class)
class YPayApiTest {

    /**
     * The backend listens from the moment the test object is built and is closed in tearDown.
     * Tests read and set its url, pay flag, orderTtlMillis and received requests.
     */
    private val standIn = PaymentBackendStandIn().start()
    /**
     * A MutableStateFlow lets a test swap the token state mid-run, as the 401 case does.
     */
    private val token = MutableStateFlow<IAuthFacade.TokenState>(IAuthFacade.TokenState.Authorized(TestAccount.TOKEN))
    /**
     * onFormStarted runs first, so the very first request already carries a form id.
     */
    private val formIdHolder = FormIdHolder(FormIdGenerator()).apply { onFormStarted() }
    private val api: YPayApi
    private val connectivityManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        // The device is online.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, online)
        // The property is set before the network is built, so requests go to the local server's
        // url. tearDown clears it so it does not leak into other tests.
        System.setProperty(BaseNetwork.BACKEND_URL_PROPERTY, standIn.url)
        val module = SessionNetworkModule()
        val authFacade = object : IAuthFacade {
            override val tokenState = token
        }
        // These interceptors add the token, session id, form id and SDK version headers that the
        // header test reads back.
        val client = module.provideOkHttpClient(
            module.provideSslContentCreator(Environment.PROD),
            AuthInterceptor(authFacade),
            SessionIdInterceptor(SessionId(SESSION_ID)),
            FormIdInterceptor(formIdHolder),
            VersionInterceptor(),
        )
        val serializer = KotlinSerializer()
        val network = YPayNetwork(
            module.providePayApiBaseUrl(Environment.PROD),
            client,
            serializer,
            AppNetworkModule().provideConnectionProviderImpl(RuntimeEnvironment.getApplication()),
            BaseRequestsLogger(),
        )
        // Short polling options keep the polled payments fast.
        api = YPayApiImpl(network, serializer, PollingOptions(10.milliseconds, 5.seconds))
    }

    @After
    fun tearDown() {
        // Closing the server and clearing the property stop one test's setup from reaching the
        // next.
        standIn.close()
        System.clearProperty(BaseNetwork.BACKEND_URL_PROPERTY)
    }

    @Test
    fun paymentIsDeclinedWithAReasonUnlessTheStandInIsSetToPay() = runBlocking {
        // By default the backend declines, so the statuses seen are NEW then FAILED with reason
        // NOT_ENOUGH_FUNDS. With pay set, the same flow ends AUTHORIZED.
        val declined = pay("card-1")
        assertEquals(listOf("NEW", "FAILED"), declined.map { it.status })
        assertEquals("NOT_ENOUGH_FUNDS", declined.last().reasonCode)

        standIn.pay = true
        assertEquals(listOf("NEW", "AUTHORIZED"), pay("card-1").map { it.status })
    }

    @Test
    fun threeDsChallengeIsPassedOnTheWay() = runBlocking {
        standIn.pay = true
        // card-2 leads to a 3DS challenge. The callback posts the code to the challenge's
        // actionUrl while polling goes on, and polling then sees AUTHORIZED.
        val statuses = pay("card-2") { challenge ->
            // What the 3DS web view does: the page gets the session cookie, the user sends the code.
            val request = Request.Builder()
                .url(requireNotNull(challenge.actionUrl))
                .header("Cookie", "Session_id=oauth_prefix${TestAccount.TOKEN}")
                .post(FormBody.Builder().add("code", "12345").build())
                .build()
            // This separate plain client has none of the API interceptors, so only the cookie set
            // above goes with the request.
            OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
        }
        assertEquals(listOf("NEW", "THREEDS_CHALLENGE", "AUTHORIZED"), statuses.map { it.status })
    }

    @Test
    fun serverErrorsBecomeTheMatchingNetworkException() = runBlocking {
        // card-9 is unknown to the backend, which answers with a BadRequestError whose reasonCode
        // is UNKNOWN_CARD.
        val unknownCard = api.startTransaction(order().checkoutOrderId, startRequest("card-9")).exceptionOrNull()
        assertEquals("UNKNOWN_CARD", ((unknownCard as NetworkException.YPayApiException).details as BadRequestError).reasonCode)

        // An invalid email comes back as a ContactValidationError inside YPayApiException.
        val badEmail = api.createContact(ContactDto(firstName = "A", email = "not-an-email")).exceptionOrNull()
        assertTrue((badEmail as NetworkException.YPayApiException).details is ContactValidationError)

        val order = order()
        // orderTtlMillis is set after the order exists. The backend applies it when the
        // transaction starts and reports OrderExpiredError.
        standIn.orderTtlMillis = -1
        val expired = api.startTransaction(order.checkoutOrderId, startRequest("card-1")).exceptionOrNull()
        assertTrue((expired as NetworkException.YPayApiException).details is OrderExpiredError)

        // With no token the backend answers 401, which comes back as BadCodeException rather than
        // YPayApiException.
        token.value = IAuthFacade.TokenState.Empty
        assertEquals(401, (api.getCards().exceptionOrNull() as NetworkException.BadCodeException).code)

        // A closed server gives a connection failure wrapped as OkHttpCommonException. Once the
        // network capabilities are removed as well, the same call reports MissingNetworkException
        // instead.
        standIn.close()
        assertTrue(api.getUserDetails().exceptionOrNull() is NetworkException.OkHttpCommonException)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, null)
        assertTrue(api.getUserDetails().exceptionOrNull() is NetworkException.MissingNetworkException)
    }

    @Test
    fun interceptorsPutTokenSessionFormAndVersionOnEachRequest() = runBlocking {
        // The three requests run with the form started, restarted and then closed, so headers 0, 1
        // and 2 line up with those states.
        val first = formIdHolder.formId
        api.getUserDetails().getOrThrow()
        formIdHolder.onFormRestarted()
        api.getUserSettings().getOrThrow()
        formIdHolder.onFormClosed()
        api.getContacts().getOrThrow()

        // received holds the requests in arrival order, so index 0 is the user details call.
        val headers = standIn.received.map { it.headers }
        headers.forEach {
            assertEquals("OAuth ${TestAccount.TOKEN}", it["authorization"])
            assertEquals(SESSION_ID, it["x-pay-session-id"])
            assertEquals("2.0.0", it["x-pay-sdk-version"])
        }
        assertEquals(first, headers[0]["x-pay-form-id"])
        // The restart gives a new, non-null form id that differs from the first one.
        assertTrue(headers[1]["x-pay-form-id"] !in setOf(null, first))
        // After onFormClosed the form id header is left out entirely.
        assertNull(headers[2]["x-pay-form-id"])
    }

    /**
     * Creates a fresh order for merchant-1 with one cart line, 2 swords at 150.00 making the
     * 300.00 total, to be paid by card-1.
     */
    private suspend fun order() = api.createOrder(
        CreateOrderRequestDto(
            merchantId = "merchant-1",
            currencyCode = CurrencyCodeDto.RUB,
            cart = CartDto(
                items = listOf(CartItemDto("sword", CartItemQuantityDto("2"), unitPrice = "150.00")),
                total = CartTotalDto("300.00"),
            ),
            cardId = CardId("card-1"),
        )
    ).getOrThrow()

    /**
     * Each call builds a transaction request for the given card id with the same browser data.
     */
    private fun startRequest(cardId: String) = StartTrxRequestDto(
        cardId = CardId(cardId),
        browserData = BrowserDataDto(1000, 1000, 1000, 1000, -180, 30, "ru", false),
        gatewayToken = "",
    )

    /**
     * Starts a payment and polls it to its end, as the check-transaction use case does.
     */
    private suspend fun pay(
        cardId: String,
        onChallenge: (TransactionStatusDto) -> Unit = {},
    ): List<TransactionStatusDto> {
        // Each payment uses a new order, so repeated calls in one test never share a transaction.
        val transaction = api.startTransaction(order().checkoutOrderId, startRequest(cardId)).getOrThrow().transaction
        val statuses = mutableListOf<TransactionStatusDto>()
        api.checkTransaction(transaction.transactionId) { response ->
            val status = response.transaction
            // Only changes of status are recorded, so polling that sees NEW several times still
            // yields a single NEW entry.
            if (statuses.lastOrNull()?.status != status.status) statuses += status
            // THREEDS_CHALLENGE runs the callback on every poll that still sees it and keeps
            // polling. AUTHORIZED and FAILED end polling, and any other status polls again.
            when (status.status) {
                "THREEDS_CHALLENGE" -> onChallenge(status).let { PollingStep.Retry }
                "AUTHORIZED", "FAILED" -> PollingStep.Done
                else -> PollingStep.Retry
            }
        }.getOrThrow()
        return statuses
    }

    private companion object {
        /**
         * Sent as x-pay-session-id and compared verbatim with the received headers.
         */
        const val SESSION_ID = "merchant-1.aB3xK9qZ.1700000000000"
    }
}
