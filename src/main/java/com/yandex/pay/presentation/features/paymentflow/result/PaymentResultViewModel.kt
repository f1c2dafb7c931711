/*
 * Drives the screen shown after a payment. On creation it waits for the transaction to end, then
 * replaces the empty initial state with rows for a receipt or a failure. Failure rows carry
 * callbacks back into the view model: one posts a snackbar side effect and one restarts the
 * payment flow. Back press hands off to the finish handler.
 */
package com.yandex.pay.presentation.features.paymentflow.result

import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler
import com.yandex.pay.presentation.navigation.api.PaymentFeature
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import com.yandex.pay.strings.R as Strings

internal sealed interface PaymentResultUiState {
    data class Success(val content: List<PaymentResultItem>) : PaymentResultUiState
    data class Error(val content: List<PaymentResultItem>) : PaymentResultUiState
}

internal sealed interface PaymentResultSideEffect {
    /**
     * message is a string resource id, and duration takes a Snackbar length constant such as
     * LENGTH_SHORT.
     */
    data class SnackBar(@StringRes val message: Int, val duration: Int) : PaymentResultSideEffect
}

/**
 * The receipt of a paid order, or the failure with the session id to quote as its code.
 */
internal class PaymentResultViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    private val paymentInteractor: PaymentInteractor,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val restartPaymentHandler: RestartPaymentHandler,
    private val metrica: Metrica,
    private val sessionId: SessionId,
) : BaseViewModel<PaymentResultUiState, PaymentResultSideEffect>(
    initialState = PaymentResultUiState.Success(emptyList()),
    storeConfig = storeConfig,
    router = router,
) {

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentResultViewModel>

    init {
        intent {
            // first suspends until a Success or Error arrives and skips every earlier state; if
            // the flow ends without one, it throws NoSuchElementException. The else branch only
            // covers the other TransactionState kinds for the when.
            when (val result = paymentInteractor.transactionState().first { it is TransactionState.Success || it is TransactionState.Error }) {
                is TransactionState.Success -> reducer { PaymentResultUiState.Success(receipt(result)) }
                is TransactionState.Error -> {
                    // The metric is sent only for failures, before the error rows replace the
                    // state.
                    metrica.send(PayEvent.PaymentTransactionFailureScreenShown)
                    reducer { PaymentResultUiState.Error(failure(result.exception)) }
                }
                else -> Unit
            }
        }
    }

    /**
     * Row order is outcome, summary, divider, merchant, each product, each discount, total,
     * optional cashback, divider, card. A cart of two items and one discount without cashback
     * gives ten rows.
     */
    private fun receipt(success: TransactionState.Success) = with(success) {
        buildList {
            add(PaymentResultItem.BackendFeedback(Strings.string.ypay_payment_result_success))
            add(PaymentResultItem.Summary(currencyCode, cart.total))
            add(PaymentResultItem.Divider(null, null))
            add(PaymentResultItem.MerchantTitle(merchantData.name.value))
            // Missing titles or item totals show as empty strings rather than dropping the row.
            cart.items.forEach { add(PaymentResultItem.Product(it.title.orEmpty(), currencyCode, it.total.orEmpty())) }
            cart.discounts.orEmpty().forEach {
                add(PaymentResultItem.Discount(Strings.string.ypay_cart_discount, currencyCode, it.amount))
            }
            add(PaymentResultItem.Total(currencyCode, cart.total))
            cashback?.let { add(PaymentResultItem.CashBack(it)) }
            add(PaymentResultItem.Divider(null, null))
            add(PaymentResultItem.PaymentCard(card))
        }
    }

    private fun failure(error: TransactionError) = buildList {
        val reason = error as? TransactionError.ErrorReasonCode
        // Errors that carry no reason code fall back to the generic failure text.
        add(PaymentResultItem.BackendFeedback(reason?.reasonCodeText ?: Strings.string.ypay_payment_result_error))
        // The session id is the code the user sees. The row hands back a string resource id, which
        // becomes a short snackbar through a new intent. The back button below is omitted only
        // when the reason code says isRecoverable is false.
        add(PaymentResultItem.ErrorCode(sessionId.value) { message ->
            intent { sideEffect(PaymentResultSideEffect.SnackBar(message, Snackbar.LENGTH_SHORT)) }
        })
        // An expired order cannot be paid again.
        if (reason?.isRecoverable != false) add(PaymentResultItem.BackButton(::tryAgain))
    }

    /** The sheet starts anew, so its pay button is no longer the one left loading by the failed payment. */
    private fun tryAgain() = intent {
        // These steps run in this order inside one intent: the handler gets the payment fragment
        // id, the interactor is reset, then the router restarts the PaymentFeature flow.
        restartPaymentHandler.restart(R.id.ypay_paymentfragment)
        paymentInteractor.reset()
        router.restartFlow(PaymentFeature::class.java)
    }

    /**
     * Back finishes the payment instead of returning to an earlier screen.
     */
    override fun onBackPressed() = finishPaymentHandler.finish()
}
