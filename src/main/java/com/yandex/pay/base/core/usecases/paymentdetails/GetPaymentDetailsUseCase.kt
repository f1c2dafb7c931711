/*
 * Fixes the contract for payment-details use cases: an optional user card goes in and a
 * PaymentDetailsResponse comes out, run on a caller-supplied dispatcher.
 */
package com.yandex.pay.base.core.usecases.paymentdetails

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse

import kotlinx.coroutines.CoroutineDispatcher

internal abstract class GetPaymentDetailsUseCase(
    dispatcher: CoroutineDispatcher
) : UseCase<UserCard?, PaymentDetailsResponse>(dispatcher)
