/*
 * Builds the parts the payment view model works with: a details flow fed by the selected card, a
 * data combiner, collectors bound to the view model's store, screen reducers, and intents that run
 * reduce steps inside an IntentContext over PaymentUiState and PaymentSideEffect. The intent
 * builders only capture their arguments, and nothing is reduced until the store runs the returned
 * lambda.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import android.graphics.drawable.Drawable
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.common.Cookie
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.base.presentation.features.payment.BillingContactState
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.CardsState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.PlusPointsState
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The lambda's receiver is the IntentContext, so the reduce calls inside it run against the
 * store's state and side effects.
 */
private typealias PaymentIntent = suspend IntentContext<PaymentUiState, PaymentSideEffect>.() -> Unit

/**
 * The latest user, payment details and billing contact, as combined for the payment screen.
 */
internal class RequiredData(
    userDetails: UserDetails?,
    val paymentDetails: PaymentDetailsResponse,
    val contact: BillingContact?,
) {
    /**
     * Null when the user details or their name are missing.
     */
    val userName: String? = userDetails?.name

    // The user details carry the avatar as a URL only; the screen falls back to its placeholder.
    val userAvatar: Drawable? = null
}

/**
 * Drops any null emission, so collectors receive only actual responses.
 */
internal fun paymentDetailsFlow(source: Flow<UserCard?>, useCase: GetPaymentDetailsUseCase): Flow<PaymentDetailsResponse> =
    PaymentDetailsFlow(source, useCase).filterNotNull()

/**
 * Each call makes a new combiner and hands back its invoke as a function reference.
 */
internal fun observeRequiredDataCombiner() = RequiredDataCombiner()::invoke

/**
 * Each collector gets a fresh IntentContext over the same store, so all of them update one screen
 * state.
 */
internal fun PaymentViewModel.requiredDataCollector(experiment: PaymentScreenExperiment) =
    RequiredDataCollector(this, IntentContext(store), experiment)

internal fun PaymentViewModel.networkStateCollector() = NetworkConnectionCollector(IntentContext(store), this)

internal fun PaymentViewModel.transactionStateCollector() = TransactionStateCollector(this)

/**
 * Forwards summaryState after cardsState and plusPointsState, so the order handed on differs from
 * this function's parameter order.
 */
internal fun defaultFlowReducer(
    userName: String?,
    userAvatar: Drawable?,
    isNeedToShowLegal: Boolean,
    buttonState: BottomBarState.PayButtonState,
    summaryState: SummaryState,
    cardsState: CardsState,
    plusPointsState: PlusPointsState,
    billingContactState: BillingContactState,
) = DefaultFlowReducer(
    userName, userAvatar, isNeedToShowLegal, buttonState, cardsState, plusPointsState, summaryState, billingContactState,
)

/**
 * Only the cookie's value is passed on.
 */
internal fun fingerprintingReducer(url: String, cookie: Cookie) = FingerprintingReducer(url, cookie.value)

internal val fatalErrorReducer = FatalErrorReducer

internal fun reduceInitialIntent(): PaymentIntent = { reduceInitial() }

internal fun reduceThreeDSChallengeIntent(): PaymentIntent = { reduceThreeDSChallenge() }

internal fun reduceTransactionErrorIntent(e: TransactionError): PaymentIntent = { reduceTransactionError(e) }

/**
 * Inside the lambda this is the IntentContext, so the view model is reached through the labelled
 * this.
 */
internal fun PaymentViewModel.reduceErrorIntent(error: Throwable): PaymentIntent = { reduceError(this@reduceErrorIntent, error) }
