/*
 * Builds the fully loaded payment screen from values captured at construction, as a function
 * applied to the current state. Invoking it replaces the user block and the content block outright
 * and sets two bottom-bar fields. Every other field of the state, including the web view state, is
 * carried over unchanged by copy.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import android.graphics.drawable.Drawable
import com.yandex.pay.base.presentation.features.payment.BillingContactState
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.CardsState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.PlusPointsState
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class DefaultFlowReducer(
    private val userName: String?,
    private val userAvatar: Drawable?,
    private val isNeedToShowLegal: Boolean,
    private val buttonState: BottomBarState.PayButtonState,
    private val cardsState: CardsState,
    private val plusPointsState: PlusPointsState,
    private val summaryState: SummaryState,
    private val billingContactState: BillingContactState
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    /**
     * The bottom bar is copied from the incoming state rather than rebuilt, so fields such as its
     * loading flag keep their current values; only legal visibility and the pay button state are
     * overwritten here.
     */
    override fun invoke(inputState: StateContext<PaymentUiState>): PaymentUiState =
        inputState.state.copy(
            userState = UserState(userName, userAvatar),
            bottomBarState = inputState.state.bottomBarState.copy(
                isLegalVisible = isNeedToShowLegal,
                payButtonState = buttonState
            ),
            contentState = PaymentContentState.Content(
                cardsState = cardsState,
                plusPointsState = plusPointsState,
                summaryState = summaryState,
                billingContactState = billingContactState
            )
        )

}
