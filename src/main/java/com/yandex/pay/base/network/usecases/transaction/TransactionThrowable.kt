/*
 * Maps network failures from transaction calls into TransactionState.Error values. Missing
 * network, OkHttp failures and empty bodies become ErrorNetworkConnection, while BadCodeException
 * becomes Other. API exceptions are split further by their error details, and only an expired
 * order becomes ErrorReasonCode with the ORDER_TTL_REACHED text. Neither when has an else branch,
 * so a new exception subtype or detail type stops compilation until it is mapped here.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler.ReasonCode
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.exceptions.NetworkException.BadCodeException
import com.yandex.pay.core.network.exceptions.NetworkException.EmptyBodyException
import com.yandex.pay.core.network.exceptions.NetworkException.MissingNetworkException
import com.yandex.pay.core.network.exceptions.NetworkException.OkHttpCommonException
import com.yandex.pay.core.network.exceptions.NetworkException.YPayApiException
import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError

/**
 * The original throwable is kept inside every resulting error, so callers can still inspect the
 * cause.
 */
internal fun transactionErrorMapNetworkThrowable(throwable: NetworkException): TransactionState.Error {
    return when (throwable) {
        is MissingNetworkException,
        is OkHttpCommonException,
        is EmptyBodyException,
        -> TransactionState.Error(TransactionError.ErrorNetworkConnection(throwable))
        is BadCodeException -> TransactionState.Error(TransactionError.Other(throwable))
        is YPayApiException -> toTransactionState(throwable)
    }
}

/**
 * Branches on the error details parsed from the API response. BadRequestError and
 * ContactValidationError both map to Other, keeping the exception. OrderExpiredError takes its
 * text from the ReasonCode enum nested in TrxPollingHandler, so the polling path and this mapper
 * share that string.
 */
private fun toTransactionState(exception: YPayApiException): TransactionState.Error {
    return when (exception.details) {
        is BadRequestError -> {
            TransactionState.Error(
                TransactionError.Other(exception)
            )
        }
        is OrderExpiredError -> TransactionState.Error(
            TransactionError.ErrorReasonCode(
                error = exception,
                reasonCodeText = ReasonCode.ORDER_TTL_REACHED.errorText,
                false,
            )
        )
        is ContactValidationError -> TransactionState.Error(
            TransactionError.Other(exception)
        )
    }
}
