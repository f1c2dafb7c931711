/*
 * Builds the payment result view model from fixed transaction states and renders its content
 * through the same adapter delegates the result screen uses, then compares the rows' texts. rows
 * lays out a RecyclerView by hand, 1080 pixels wide, so that its children exist. View.text
 * flattens each row's text views into one string. The error test also clicks rows and then checks
 * the clipboard, the snackbar side effect and the calls that reached the TestRouter, in order.
 */
package com.yandex.pay.presentation.features.paymentflow

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.base.core.models.renderdetails.CartItemQuantity
import com.yandex.pay.base.core.models.renderdetails.Discount
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.features.TestRouter
import com.yandex.pay.base.presentation.features.TestStoreConfig
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.result.PaymentResultSideEffect
import com.yandex.pay.presentation.features.paymentflow.result.PaymentResultUiState
import com.yandex.pay.presentation.features.paymentflow.result.PaymentResultViewModel
import com.yandex.pay.presentation.features.paymentflow.result.adapter.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.yandex.pay.strings.R as Strings

@RunWith(RobolectricTestRunner::class)
class PaymentResultTest {

    private val context = RuntimeEnvironment.getApplication()
    private val router = TestRouter()
    /**
     * Events are dropped, because these tests check only screens and router calls.
     */
    private val metrica = object : Metrica { override fun send(event: PayEvent) = Unit }

    /**
     * The interactor's state is fixed to transaction and processPayment emits nothing, so the
     * model only ever sees the state it is given.
     */
    private fun model(transaction: TransactionState): PaymentResultViewModel {
        val interactor = object : PaymentInteractor {
            override fun transactionState() = MutableStateFlow(transaction)
            override fun processPayment() = emptyFlow<TransactionState>()
            override suspend fun reset() = Unit
        }
        // The same results repository is passed to both the finish and the restart handler.
        val results = PaymentResultRepositoryImpl()
        return PaymentResultViewModel(
            TestStoreConfig, router, interactor,
            FinishPaymentHandler(router, metrica, results),
            RestartPaymentHandler(router, results, FormIdHolder(FormIdGenerator())),
            metrica, SessionId("session-7"),
        )
    }

    /** The rows as the result screen's adapter shows them: each row's texts joined. */
    private fun rows(items: List<PaymentResultItem>): List<View> {
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Each item is shown by whichever registered delegate accepts it. Every result row
            // type needs its delegate here, or that row cannot be bound.
            adapter = ListDelegationAdapter(
                dividerAdapterDelegate(), summaryAdapterDelegate(), cardAdapterDelegate(), plusPointsAdapterDelegate(),
                merchantTitleAdapterDelegate(), productAdapterDelegate(), discountAdapterDelegate(),
                totalAdapterDelegate(), cashbackAdapterDelegate(), backendFeedbackAdapterDelegate(),
                errorCodeAdapterDelegate(), buttonBackDelegate()
            ).apply { this.items = items }
        }
        // The width is exactly 1080 and the height is up to 10000, so all rows are laid out at
        // once. A RecyclerView creates children only for rows inside its bounds.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, 10000)
        // With a LinearLayoutManager, the children's order matches the item order.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Empty parts are dropped before joining, so a group's text has single spaces. A view with no
     * text gives an empty string, as the divider rows do.
     */
    private fun View.text(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).map { getChildAt(it).text() }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }

    @Test
    fun successListsTheReceiptOfThePaidOrder() {
        // One Tea at 300 less a discount of 20 makes the cart total 280, which the summary shows
        // as Paid $280 because the currency is USD.
        val success = TransactionState.Success(
            currencyCode = CurrencyCode.USD,
            orderId = OrderId("order-1"),
            cart = Cart(
                items = listOf(CartItem("p1", CartItemQuantity("1"), "300", "Tea", null, null, null, null, null, null)),
                total = "280",
                discounts = listOf(Discount("20", null)),
            ),
            merchantData = MerchantData(MerchantId("m"), MerchantName("Racoons Market"), null),
            metadata = null,
            card = UserCard(CardId("card-1"), CardNetwork.MIR, "Bank", "4321"),
            cashback = 15,
        )
        // The state is read at once from stateFlow, and the cast fails unless Success became a
        // Success UI state.
        val state = model(success).store.stateFlow.value as PaymentResultUiState.Success

        val texts = rows(state.content).map { it.text() }
        // The last row is left out because only part of its text is pinned: it must contain the
        // card's last digits, 4321.
        assertEquals(
            listOf(
                "The payment went through", "Paid $280", "", "Racoons Market", "Tea $300",
                "Discount −$20", "Total $280", "Points back 15", "",
            ),
            texts.dropLast(1)
        )
        assert(texts.last().contains("4321")) { texts.last() }
    }

    @Test
    fun errorShowsItsReasonTheCodeToCopyAndTryAgainWhenThePaymentCanBeRepeated() = runBlocking {
        // The third argument says whether the payment can be repeated, and true adds the Try again
        // row.
        val declined = TransactionError.ErrorReasonCode(Throwable(), Strings.string.ypay_payment_result_error_not_enough_funds, true)
        val model = model(TransactionState.Error(declined))
        val rows = rows((model.store.stateFlow.value as PaymentResultUiState.Error).content)
        // The error code row shows the SessionId that was given to the model.
        assertEquals(listOf("Not enough money on the card", "Error code session-7", "Try again"), rows.map { it.text() })

        // The code row copies the code and says so.
        (rows[1] as ViewGroup).getChildAt(1).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is read straight back, and !! fails if nothing was copied.
        assertEquals("session-7", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(
            Strings.string.ypay_payment_result_error_copy_code,
            (model.store.sideEffectFlow.first() as PaymentResultSideEffect.SnackBar).message
        )
        // Trying again goes back to the payment sheet; leaving finishes with the stored result.
        rows[2].performClick()
        // Back is pressed on the same model after the retry click.
        model.onBackPressed()
        // TestRouter records each call as a string. The retry row gives backTo the payment
        // fragment and then restart, and back gives finish.
        assertEquals(listOf("backTo ${Strings.id.ypay_paymentfragment}", "restart PaymentFeature", "finish"), router.calls)

        // An expired order cannot be paid again, and an unknown failure says so plainly.
        val expired = TransactionError.ErrorReasonCode(Throwable(), Strings.string.ypay_payment_result_error_order_expired, false)
        // With false as the repeat flag, no Try again row follows the code row.
        assertEquals(
            listOf("The order has expired", "Error code session-7"),
            rows((model(TransactionState.Error(expired)).store.stateFlow.value as PaymentResultUiState.Error).content).map { it.text() }
        )
        // TransactionError.Other carries no reason string, so the first row shows a general
        // failure message.
        assertEquals(
            "The payment failed",
            rows((model(TransactionState.Error(TransactionError.Other(Throwable()))).store.stateFlow.value as PaymentResultUiState.Error).content)
                .first().text()
        )
    }
}
