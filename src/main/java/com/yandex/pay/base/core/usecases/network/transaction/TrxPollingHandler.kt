/*
 * Turns each transaction-check polling response into a TransactionState sent to the collector and
 * a PollingStep that tells the poller whether to continue. NEW, FINGERPRINTING and
 * THREEDS_CHALLENGE emit an in-progress state and return Retry. AUTHORIZED, CHARGED and FAILED
 * emit a final state and return Done. For FAILED, the response's reason code is looked up in
 * ReasonCode to choose an error text resource and decide whether the error is recoverable.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.strings.R
import kotlinx.coroutines.flow.FlowCollector

public class TrxPollingHandler(
    private val collector: FlowCollector<TransactionState>,
) : suspend (CheckTrxResponseDto) -> PollingStep {

    /**
     * The state is emitted before the step is returned, so the collector sees each state before
     * polling goes on or stops.
     */
    override suspend fun invoke(response: CheckTrxResponseDto): PollingStep {
        val transaction = response.transaction
        // Statuses are compared by exact string. Any status not listed emits nothing and keeps
        // polling.
        return when (transaction.status) {
            STATUS_NEW -> {
                collector.emit(TransactionState.Initial)
                PollingStep.Retry
            }
            STATUS_FINGERPRINTING -> {
                // requireNotNull throws if actionUrl is missing, so this status without a URL ends
                // the handler with an exception instead of retrying.
                collector.emit(TransactionState.Fingerprinting(requireNotNull(transaction.actionUrl)))
                PollingStep.Retry
            }
            STATUS_THREEDS_CHALLENGE -> {
                collector.emit(
                    TransactionState.ThreeDSChallenge(challengeUrl = requireNotNull(transaction.actionUrl))
                )
                PollingStep.Retry
            }
            STATUS_AUTHORIZED -> {
                collector.emit(TransactionState.Authorized)
                PollingStep.Done
            }
            STATUS_CHARGED -> {
                // CHARGED is reported the same way as AUTHORIZED, and both stop polling.
                collector.emit(TransactionState.Authorized)
                PollingStep.Done
            }
            STATUS_FAILED -> {
                collector.emit(TransactionState.Error(exception = mapTransactionStateError(response)))
                PollingStep.Done
            }
            else -> PollingStep.Retry
        }
    }

    /**
     * "NOT_ENOUGH_FUNDS" gives ErrorReasonCode with its text and isRecoverable true.
     * "ORDER_TTL_REACHED" gives isRecoverable false. A null or unlisted code gives Other.
     */
    private fun mapTransactionStateError(response: CheckTrxResponseDto): TransactionError {
        val error = Throwable("failed transaction status")
        val code = ReasonCode.searchReasonCode(response.transaction.reasonCode)
        return if (code != null) {
            TransactionError.ErrorReasonCode(
                error = error,
                reasonCodeText = code.errorText,
                isRecoverable = code != ReasonCode.ORDER_TTL_REACHED,
            )
        } else {
            TransactionError.Other(error)
        }
    }

    /**
     * Each entry pairs a reason string from the response with a string resource id shown to the
     * user.
     */
    enum class ReasonCode(private val reasonCodeText: String, val errorText: Int) {
        INVALID_CONFIRMATION_CODE(
            reasonCodeText = "INVALID_CONFIRMATION_CODE",
            errorText = R.string.ypay_payment_result_error_invalid_confirmation_code,
        ),
        NOT_ENOUGH_FUNDS(
            reasonCodeText = "NOT_ENOUGH_FUNDS",
            errorText = R.string.ypay_payment_result_error_not_enough_funds,
        ),
        CARD_LIMIT_EXCEEDED(
            reasonCodeText = "CARD_LIMIT_EXCEEDED",
            errorText = R.string.ypay_payment_result_error_card_limit_exceeded,
        ),
        CARD_EXPIRED(
            reasonCodeText = "CARD_EXPIRED",
            errorText = R.string.ypay_payment_result_error_card_expired,
        ),
        CARD_OPERATION_NOT_AVAILABLE(
            reasonCodeText = "CARD_OPERATION_NOT_AVAILABLE",
            errorText = R.string.ypay_payment_result_error_card_operation_not_available,
        ),
        PAYMENT_TIMEOUT(
            reasonCodeText = "PAYMENT_TIMEOUT",
            errorText = R.string.ypay_payment_result_error_card_payment_timeout,
        ),
        INVALID_AMOUNT(
            reasonCodeText = "INVALID_AMOUNT",
            errorText = R.string.ypay_payment_result_error_card_invalid_amount,
        ),
        TRANSACTION_AQCUIRING_ERROR(
            reasonCodeText = "TRANSACTION_AQCUIRING_ERROR",
            errorText = R.string.ypay_payment_result_error_transaction_aqcuiring_error,
        ),
        ORDER_TTL_REACHED(
            reasonCodeText = "ORDER_TTL_REACHED",
            errorText = R.string.ypay_payment_result_error_order_expired,
        );

        companion object {

            /**
             * The map is built once from all entries and keyed by the reason string, which matches
             * each entry's name here.
             */
            private val reasonCodeMap: Map<String, ReasonCode> = values().associateBy(ReasonCode::reasonCodeText)

            /**
             * Returns null for a null or unknown code, since no key is null.
             */
            fun searchReasonCode(reasonCode: String?): ReasonCode? {
                return reasonCodeMap[reasonCode]
            }
        }
    }

    private companion object {
        private const val STATUS_NEW = "NEW"
        private const val STATUS_FINGERPRINTING = "FINGERPRINTING"
        private const val STATUS_THREEDS_CHALLENGE = "THREEDS_CHALLENGE"
        private const val STATUS_AUTHORIZED = "AUTHORIZED"
        private const val STATUS_CHARGED = "CHARGED"
        private const val STATUS_FAILED = "FAILED"
    }
}
