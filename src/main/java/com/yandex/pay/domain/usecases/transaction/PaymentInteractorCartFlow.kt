/*
 * Runs a cart payment as a cold flow of TransactionState values: it reads the payment sheet,
 * default card and billing contact, creates an order, starts a transaction and follows it through
 * checkTrxUseCase until an Authorized state appears. processPayment runs that pipeline on the
 * default dispatcher and passes each emitted state through paymentMap. paymentMap saves a Success
 * or Failure result to the payment result repository and mirrors the state into a shared
 * MutableStateFlow exposed by transactionState. Exceptions inside the pipeline become Error states
 * instead of escaping the flow, and reset returns the shared state to NotStarted.
 */
package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.models.order.OrderParams
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.transactionErrorMapNetworkThrowable
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Этот интерактор отвечает за определение порядка вызовов бизнес логики и фактических сетевых
 * вызовов для сценария с корткой.
 */
@FragmentScope
internal class PaymentInteractorCartFlow @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val paymentSheetRepository: IPaymentSheetRepository,
    private val currentDefaultCardUseCase: GetCurrentDefaultCardUseCase,
    private val getRenderDetailsUseCase: GetRenderDetailsUseCase,
    private val createOrderUseCase: CreateOrderUseCase,
    private val startTrxUseCase: StartTrxUseCase,
    private val checkTrxUseCase: CheckTrxUseCase,
    private val getCashbackUseCase: GetCashbackUseCase,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentSelectedBillingContactUseCase,
    private val paymentResultRepository: IPaymentResultRepository,
    private val authFacade: IAuthFacade
) : PaymentInteractor {

    /**
     * Shared state for observers; it starts at NotStarted and changes only through paymentMap or
     * reset, so it moves only while a flow from processPayment is being collected.
     */
    private val internalTransactionState = MutableStateFlow<TransactionState>(TransactionState.NotStarted)

    /**
     * flowOn affects only the upstream, so the network pipeline runs on the default dispatcher
     * while onEach, with its repository writes and state emissions, runs in the collector's
     * context. Nothing runs until the returned flow is collected, and each new collection starts
     * the whole pipeline again.
     */
    override fun processPayment(): Flow<TransactionState> {
        return processTransactionFlow()
            .flowOn(coroutineDispatchers.default)
            .onEach { paymentMap(it) }
    }

    override suspend fun reset() {
        internalTransactionState.emit(TransactionState.NotStarted)
    }

    override fun transactionState(): StateFlow<TransactionState> = internalTransactionState

    /**
     * Success and Error states have a result saved before being mirrored; every other state, such
     * as Initial or the intermediate check states, is mirrored unchanged.
     */
    private suspend fun paymentMap(transactionState: TransactionState) {
        when (transactionState) {
            is TransactionState.Success -> {
                paymentResultRepository.save(
                    YPayResult.Success(
                        OrderId(transactionState.orderId.value),
                        transactionState.metadata?.toBoltMetadata())
                )
                internalTransactionState.emit(transactionState)
            }

            is TransactionState.ThreeDSChallenge -> {
                // The incoming challenge is swapped for one carrying the session cookie. An Error
                // coming back from here has its Failure result saved already.
                internalTransactionState.emit(handle3DSChallenge(transactionState))
            }

            is TransactionState.Error ->
                internalTransactionState.emit(handleError(transactionState))

            else -> internalTransactionState.emit(transactionState)
        }
    }

    /**
     * Reads the current token synchronously from the auth facade's state. With an Authorized token
     * it rebuilds the challenge with the same URL, an empty map and a single cookie for that URL
     * built from the token. Any other token state becomes an Error wrapping IllegalStateException,
     * which handleError records as a Failure.
     */
    private fun handle3DSChallenge(state: TransactionState.ThreeDSChallenge): TransactionState {
        val tokenState = authFacade.tokenState.value

        return when (tokenState) {
            is IAuthFacade.TokenState.Authorized -> {
                val cookie = WebViewCookie(
                    url = state.challengeUrl,
                    cookie = "Session_id=oauth_prefix${tokenState.token}"
                )
                TransactionState.ThreeDSChallenge(
                    state.challengeUrl,
                    emptyMap(),
                    listOf(cookie)
                )
            }

            else -> handleError(
                TransactionState.Error(TransactionError.Other(IllegalStateException("empty oauth token")))
            )
        }
    }

    /**
     * Records a Failure whose message is the state's toString and returns the same instance, so
     * callers can emit it directly.
     */
    private fun handleError(state: TransactionState.Error): TransactionState.Error {
        paymentResultRepository.save(YPayResult.Failure(state.toString(), null))
        return state
    }

    private fun processTransactionFlow(): Flow<TransactionState> {
        return flow {
            try {
                emit(TransactionState.Initial)
                // requireNotNull and require throw IllegalArgumentException, which the catch below
                // wraps as TransactionError.Other; a missing sheet, card or contact, or a contact
                // whose validation did not succeed, ends the flow after Initial with that Error.
                val paymentSheet = requireNotNull(paymentSheetRepository.getPaymentSheet())
                val renderDetails = getRenderDetailsUseCase.execute(paymentSheet).getOrThrow()
                val card = requireNotNull(currentDefaultCardUseCase.execute(Unit))
                val contact = requireNotNull(getCurrentSelectedBillingContactUseCase.execute(Unit))
                require(contact.validationStatus.isSuccess)

                val orderParams = OrderParams(card, contact, paymentSheet, renderDetails)

                // getOrThrow rethrows the failure held by the result, so a NetworkException from
                // these calls reaches the catch and goes through
                // transactionErrorMapNetworkThrowable.
                val orderDetails = createOrderUseCase.execute(orderParams).getOrThrow()

                val browser = BrowserData(
                    screenWidth = STUB_BROWSER_PROPERTY,
                    screenHeight = STUB_BROWSER_PROPERTY,
                    browserWidth = STUB_BROWSER_PROPERTY,
                    browserHeight = STUB_BROWSER_PROPERTY,
                    timeZone = DEFAULT_TIMEZONE,
                    colorDepth = STUB_COLOR_DEPTH,
                    language = DEFAULT_LANGUAGE,
                    is3DSRequired = false
                )
                // The card chosen above is reused as the payment method, tying the transaction to
                // the same card the order was created with.
                val transactionParams = TransactionParams(
                    checkoutOrderId = orderDetails.checkoutOrderId,
                    paymentMethodId = card.id,
                    browserData = browser,
                    widgetVersion = "",
                    log = null
                )
                val answer = startTrxUseCase.execute(transactionParams).getOrThrow()

                // Every state from the check flow is re-emitted downstream, and collection stops
                // at the first Authorized one. If the check flow completes without Authorized,
                // firstOrNull gives null and the flow ends on the last emitted state without a
                // Success.
                val result = checkTrxUseCase.execute(answer.transactionId)
                    .onEach { emit(it) }
                    .filterIsInstance<TransactionState.Authorized>()
                    .firstOrNull() ?: return@flow

                // Cashback is the first value of the cashback flow, or null if that flow is empty;
                // an exception there still lands in the catch.
                emit(
                    TransactionState.Success(
                        currencyCode = paymentSheet.currencyCode,
                        orderId = orderDetails.orderId,
                        cart = orderDetails.cart,
                        merchantData = paymentSheet.merchantData,
                        metadata = paymentSheet.metadata,
                        card = card,
                        cashback = getCashbackUseCase.execute().firstOrNull()
                    )
                )
            } catch (e: Throwable) {
                // A NetworkException goes through the shared mapper to a typed error; any other
                // throwable is wrapped as TransactionError.Other.
                if (e is NetworkException) {
                    emit(transactionErrorMapNetworkThrowable(e))
                } else {
                    emit(TransactionState.Error(TransactionError.Other(e)))
                }
            }
        }
    }

    /**
     * Fixed values put into the BrowserData of every transaction this interactor starts; none of
     * them is read from the device.
     */
    private companion object {
        const val STUB_COLOR_DEPTH = 30
        const val STUB_BROWSER_PROPERTY = 1000
        const val DEFAULT_TIMEZONE = -180
        const val DEFAULT_LANGUAGE = "ru"
    }
}
