/*
 * Holds the payment screen state, adding a web view state to BasePaymentState. Its defaults
 * describe the first render: an empty user, a hidden web view, a disabled pay button, edit shown,
 * back hidden and content loading.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.contract

import com.yandex.pay.base.presentation.features.payment.BasePaymentState
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.UserState

/**
 * Reducers never mutate it; they replace it with copies, as the three-DS and transaction error
 * handlers do.
 */
internal data class PaymentUiState(
    override val userState: UserState = UserState("", null),
    val webViewState: WebViewState = WebViewState.Hide,
    override val bottomBarState: BottomBarState = BottomBarState(
        isBackVisible = false,
        isEditVisible = true,
        payButtonState = BottomBarState.PayButtonState.DISABLED
    ),
    override val contentState: PaymentContentState = PaymentContentState.Loading
) : BasePaymentState
