/*
 * Checks how TrxPollingHandler maps each polled transaction status to a TransactionState and a
 * PollingStep. The handler is called with a CheckTrxResponseDto. It sends states to the
 * FlowCollector given at construction, here a list, so each test reads the emitted sequence after
 * its polls. Retry asks for another poll, and Done ends polling.
 */
package com.yandex.pay.base.core.usecases

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.TransactionStatusDto
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.strings.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TrxPollingHandlerTest {
    private val emitted = mutableListOf<TransactionState>()
    private val handler = TrxPollingHandler(FlowCollector { emitted += it })

    private fun poll(status: String, actionUrl: String? = null, reasonCode: String? = null): PollingStep =
        runBlocking { handler(CheckTrxResponseDto(TransactionStatusDto(status, actionUrl, reasonCode))) }

    @Test
    fun pendingStatusesKeepPollingAndFinalOnesStopIt() {
        assertEquals(PollingStep.Retry, poll("NEW"))
        assertEquals(PollingStep.Retry, poll("THREEDS_CHALLENGE", actionUrl = "https://acs.example/3ds"))
        // An unknown status counts as pending and emits nothing: five polls yield four states
        // below.
        assertEquals(PollingStep.Retry, poll("SOMETHING_NEW"))
        assertEquals(PollingStep.Done, poll("AUTHORIZED"))
        // CHARGED is reported as Authorized too, so both final success statuses emit the same
        // state.
        assertEquals(PollingStep.Done, poll("CHARGED"))
        assertEquals(
            listOf(
                TransactionState.Initial,
                TransactionState.ThreeDSChallenge("https://acs.example/3ds"),
                TransactionState.Authorized,
                TransactionState.Authorized,
            ),
            emitted
        )
    }

    @Test
    fun failureCarriesItsReasonCodeText() {
        assertEquals(PollingStep.Done, poll("FAILED", reasonCode = "NOT_ENOUGH_FUNDS"))
        assertEquals(PollingStep.Done, poll("FAILED", reasonCode = "ORDER_TTL_REACHED"))
        assertEquals(PollingStep.Done, poll("FAILED", reasonCode = "UNHEARD_OF"))

        // Each FAILED poll emitted one Error, and the errors are unpacked here in poll order.
        val (funds, expired, unknown) = emitted.map { (it as TransactionState.Error).exception }
        funds as TransactionError.ErrorReasonCode
        assertEquals(R.string.ypay_payment_result_error_not_enough_funds, funds.reasonCodeText)
        // A lack of funds is marked recoverable, while an expired order is not.
        assertTrue(funds.isRecoverable)
        expired as TransactionError.ErrorReasonCode
        assertEquals(R.string.ypay_payment_result_error_order_expired, expired.reasonCodeText)
        assertEquals(false, expired.isRecoverable)
        // A reason code with no known text falls back to TransactionError.Other instead of
        // ErrorReasonCode.
        assertTrue(unknown is TransactionError.Other)
    }
}
