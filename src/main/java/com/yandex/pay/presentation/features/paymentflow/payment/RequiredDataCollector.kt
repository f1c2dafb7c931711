/*
 * Turns each RequiredData emission into one payment screen state update. An error response goes to
 * the view model's error reduction and nothing else runs. A success response is unpacked into
 * summary, plus points, cards and billing contact states, and the pay button state is derived from
 * them. All of these, with user name and avatar, go to the view model's experiment-dependent
 * reducer on the shared intent context.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cashback.getOn
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.presentation.features.payment.CardsState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.PlusPointsState
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import kotlinx.coroutines.flow.FlowCollector

internal class RequiredDataCollector(
    private val model: PaymentViewModel,
    private val context: IntentContext<PaymentUiState, PaymentSideEffect>,
    private val experiment: PaymentScreenExperiment,
) : FlowCollector<RequiredData> {

    override suspend fun emit(value: RequiredData) {
        when (val paymentDetails = value.paymentDetails) {
            is PaymentDetailsResponse.Error -> {
                model.reduceError(paymentDetails.throwable)
            }
            is PaymentDetailsResponse.Success -> {
                val data = paymentDetails.paymentDetails
                val cartData = data.cartDetails
                // Enabled depends only on the cart total being non-empty, while isCartNotEmpty
                // tracks the item list separately, so a cart with a total but no items still
                // counts as enabled.
                val summary = SummaryState(
                    merchantName = data.merchantData.name.value,
                    orderSum = cartData.cart.total,
                    currencyCode = cartData.currencyCode,
                    isEnabled =
                    cartData.cart.total.isNotEmpty(),
                    isCartNotEmpty =
                    cartData.cart.items.isNotEmpty(),
                )
                // The three lambdas supply the states for no points, a reached points limit, and
                // an actual amount, which getOn picks from the cashback data.
                val plusPoints = getOn(
                    data.cashback,
                    { PlusPointsState.NoPoints },
                    { PlusPointsState.PlusPointLimitReached },
                    { PlusPointsState.PlusPoints(it) },
                )
                val showLegal = model.showLegalUseCase.execute(Unit)
                val isEmailRequired = model.isBillingContactRequiredUseCase.execute(Unit)
                // The billing state needs the email requirement, so both use cases must run before
                // this call; the contact taken from RequiredData may be null.
                val billingState = model.calculateBillingContactState(value.contact, isEmailRequired)
                val defaultCard = data.defaultCard
                // Only the default card is wrapped; when it is null the screen gets NoCards.
                val cardsState =
                    if (defaultCard != null)
                        CardsState.Cards(defaultCard)
                    else
                        CardsState.NoCards
                // The pay button is computed last because it depends on the cart total, the cards
                // state and the billing state built above.
                val payButtonState = model.calculatePayButtonState(cartData.cart.total, cardsState, billingState)
                with(model) { context.reduceCombinedDataByExperiment(
                    experiment,
                    value.userName,
                    value.userAvatar,
                    showLegal,
                    payButtonState,
                    summaryState = summary,
                    cardsState = cardsState,
                    plusPointsState = plusPoints,
                    billingContactState = billingState,
                    isBillingContactRequired = isEmailRequired,
                ) }
            }
        }
    }
}
