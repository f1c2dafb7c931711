/*
 * Runs a card payment for an order loaded by URL and publishes its progress as transaction states.
 * processPayment returns a cold flow. Collecting it starts the work: it loads the default card and
 * order details, binds the session, starts the transaction and polls it until it is authorized.
 * Every state the flow emits is also mirrored into a shared StateFlow through paymentMap, which
 * also stores the final success or failure in the payment result repository. Because the class is
 * fragment-scoped, that state persists across runs until reset is called.
 */
package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.transactionErrorMapNetworkThrowable
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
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

@FragmentScope
internal class PaymentInteractorUrlFlow @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val config: BaseConfig,
    private val currentDefaultCardUseCase: GetCurrentDefaultCardUseCase,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val sessionBindingUseCase: SessionBindingUseCase,
    private val getCashbackUseCase: GetCashbackUseCase,
    private val startTrxUseCase: StartTrxUseCase,
    private val checkTrxUseCase: CheckTrxUseCase,
    private val authFacade: IAuthFacade,
    private val paymentResultRepository: IPaymentResultRepository,
) : PaymentInteractor {

    /**
     * Holds the latest state for observers. Being a StateFlow, it drops an emit equal to its
     * current value and keeps only the newest one.
     */
    private val internalTransactionState: MutableStateFlow<TransactionState> =
        MutableStateFlow(TransactionState.NotStarted)

    override fun transactionState(): StateFlow<TransactionState> = internalTransactionState

    /**
     * The flowOn dispatcher applies only to the upstream transaction work. The onEach after it
     * runs paymentMap in the collector's context. Collectors receive the unmodified states, while
     * the rewritten 3DS state reaches only transactionState().
     */
    override fun processPayment(): Flow<TransactionState> =
        processTransactionFlow()
            .flowOn(coroutineDispatchers.default)
            .onEach { paymentMap(it) }

    /**
     * A new run does not clear the previous state by itself. Call this to bring observers back to
     * NotStarted.
     */
    override suspend fun reset() {
        internalTransactionState.emit(TransactionState.NotStarted)
    }

    /**
     * Rebuilds the challenge with the same URL, an empty map and one cookie scoped to that URL.
     * The token is read from the auth facade's current value at the moment the challenge arrives.
     */
    private fun handle3DSChallenge(state: TransactionState.ThreeDSChallenge): TransactionState =
        when (val token = authFacade.tokenState.value) {
            is IAuthFacade.TokenState.Authorized ->
                // The OAuth token is handed to the 3DS page as a session cookie.
                TransactionState.ThreeDSChallenge(
                    state.challengeUrl,
                    emptyMap(),
                    listOf(
                        WebViewCookie(
                            url = state.challengeUrl,
                            cookie = "Session_id=oauth_prefix${token.token}"
                        )
                    )
                )
            else -> {
                // Without a token the 3DS challenge cannot be completed.
                handleError(TransactionState.Error(TransactionError.Other(IllegalStateException("empty oauth token"))))
            }
        }

    /**
     * Records the failure, using the state's string form as its message, and returns the same
     * error so callers can emit it unchanged.
     */
    private fun handleError(state: TransactionState.Error): TransactionState.Error {
        paymentResultRepository.save(YPayResult.Failure(state.toString(), null))
        return state
    }

    /**
     * Only Success and Error, including the missing-token case from handle3DSChallenge, write to
     * the result repository. All other states pass straight into the StateFlow.
     */
    private suspend fun paymentMap(transactionState: TransactionState) {
        when (transactionState) {
            is TransactionState.ThreeDSChallenge -> internalTransactionState.emit(handle3DSChallenge(transactionState))
            is TransactionState.Error -> internalTransactionState.emit(handleError(transactionState))
            is TransactionState.Success -> {
                // The result is saved before Success is emitted, so an observer reacting to
                // Success can already read it.
                paymentResultRepository.save(
                    YPayResult.Success(
                        orderId = OrderId(transactionState.orderId.value),
                        metadata = transactionState.metadata?.toBoltMetadata()
                    )
                )
                internalTransactionState.emit(transactionState)
            }
            else -> internalTransactionState.emit(transactionState)
        }
    }

    private fun processTransactionFlow(): Flow<TransactionState> =
        flow {
            try {
                // Initial is emitted first so the UI updates before any suspending call is made.
                emit(TransactionState.Initial)
                // A null card makes requireNotNull throw IllegalArgumentException. A null order
                // makes checkNotNull throw IllegalStateException. Both are caught below and
                // emitted as Error(Other).
                val currentDefaultCard = requireNotNull(currentDefaultCardUseCase.execute(Unit))
                val orderByUrlDetails = checkNotNull(
                    orderByUrlDetailsRepository.getOrderByUrlDetails()
                ) { NULL_DETAILS_ERROR_MESSAGE }

                // The session must be bound before the transaction starts. A failed Result is
                // rethrown by getOrThrow into the catch block.
                sessionBindingUseCase.execute(
                    SessionBindingParams(
                        checkoutOrderId = orderByUrlDetails.checkoutOrderId,
                        paymentMethodType = PaymentMethodType.CARD,
                        null
                    )
                ).getOrThrow()

                val transactionParams = TransactionParams(
                    checkoutOrderId = orderByUrlDetails.checkoutOrderId,
                    paymentMethodId = currentDefaultCard.id,
                    browserData = BrowserData(
                        STUB_BROWSER_PROPERTY,
                        STUB_BROWSER_PROPERTY,
                        STUB_BROWSER_PROPERTY,
                        STUB_BROWSER_PROPERTY,
                        DEFAULT_TIMEZONE,
                        STUB_COLOR_DEPTH,
                        DEFAULT_LANGUAGE,
                        false
                    ),
                    "",
                    null
                )

                // Returns the transaction id that the polling step below relies on.
                val transactionDetails = startTrxUseCase.execute(transactionParams).getOrThrow()

                // Re-emits every polled state and stops at the first Authorized one. If polling
                // completes without Authorized, the flow ends with the last polled state and no
                // Success is produced.
                val authorized = checkTrxUseCase.execute(transactionDetails.transactionId)
                    .onEach { emit(it) }
                    .filterIsInstance<TransactionState.Authorized>()
                    .firstOrNull() ?: return@flow

                // The cashback value is the first one the cashback flow yields, or null if that
                // flow completes empty.
                emit(
                    TransactionState.Success(
                        currencyCode = orderByUrlDetails.currencyCode,
                        orderId = orderByUrlDetails.orderId,
                        cart = orderByUrlDetails.cart,
                        merchantData = config.merchantData,
                        metadata = orderByUrlDetails.metadata,
                        card = currentDefaultCard,
                        cashback = getCashbackUseCase.execute().firstOrNull(),
                    )
                )
            } catch (e: Throwable) {
                // Network failures get their own mapping into transaction errors. Every other
                // throwable is wrapped as Other.
                if (e is NetworkException)
                    emit(transactionErrorMapNetworkThrowable(e))
                else
                    emit(TransactionState.Error(TransactionError.Other(e)))
            }
        }

    /**
     * Fixed values are passed to BrowserData because no real browser is involved in this flow.
     */
    private companion object {
        const val STUB_BROWSER_PROPERTY = 1000
        const val STUB_COLOR_DEPTH = 30
        const val DEFAULT_LANGUAGE = "ru"
        const val DEFAULT_TIMEZONE = -180

        const val NULL_DETAILS_ERROR_MESSAGE = "Got null instead of OrderByUrlDetails"
    }
}
