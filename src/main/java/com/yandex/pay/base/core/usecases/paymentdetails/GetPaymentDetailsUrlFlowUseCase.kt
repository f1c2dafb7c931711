/*
 * Builds the payment details for an order that the order-by-URL repository supplies. run() fetches
 * the order details, records which billing fields are required, requests cashback for the cart
 * total and optional card, then stores cart info before returning a Success response. Three
 * repositories are written during run(): required fields, cashback and cart info. Their values
 * stay in place even if a later step throws. Any throwable, including missing order details, comes
 * back as an Error response instead of propagating.
 */
package com.yandex.pay.base.core.usecases.paymentdetails

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.metrica.PayEvent
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartItemList
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartMerchantData
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

/**
 * Runs on the IO dispatcher taken from coroutineDispatchers. The optional UserCard parameter is
 * the default card used for the cashback request and echoed in the response.
 */
internal class GetPaymentDetailsUrlFlowUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val requiredFieldsRepository: RequiredFieldsRepository,
    private val cashbackRepository: CashbackRepository,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val requestBoltCashbackUseCase: RequestBoltCashbackUseCase,
    val merchantData: MerchantData,
    private val cartInfoRepository: CartInfoRepository,
    private val metrica: Metrica,
) : GetPaymentDetailsUseCase(coroutineDispatchers.io) {

    companion object {
        private const val NULL_DETAILS_ERROR_MESSAGE = "Got null instead of OrderByUrlDetails"
    }

    /**
     * Sends a metrics event only when at least one billing field is required. For example,
     * billingFields = [EMAIL] sends (phone=false, email=true), while an empty list sends nothing.
     */
    private fun analyzeRequiredFields(requiredFields: RequiredFields) {
        if (requiredFields.billingFields.isNotEmpty()) {
            val isPhoneRequested =
                requiredFields.billingFields.contains(Field.PHONE)
            val isEmailRequested =
                requiredFields.billingFields.contains(Field.EMAIL)
            metrica.send(
                PayEvent.BillingContactFieldsRequested(
                    isPhoneRequested,
                    isEmailRequested
                )
            )
        }
    }

    /**
     * The card id is null when no default card is given. orderId is always null here.
     */
    private suspend fun getCashbackOrNull(
        defaultCard: UserCard?,
        merchantId: MerchantId,
        cartDetails: CartDetails
    ): Cashback? {
        val cashbackOwner = CashbackOwner(
            merchantId = merchantId,
            cardId = defaultCard?.id,
            amount = cartDetails.cart.total,
            currencyCode = cartDetails.currencyCode,
            orderId = null
        )
        // A failed cashback request becomes null rather than an exception, so it never turns the
        // whole run into an Error.
        val cashback = requestBoltCashbackUseCase.execute(cashbackOwner).getOrNull()
        // The repository is overwritten even with null, so a cashback value stored earlier does
        // not survive a failed request.
        cashbackRepository.reduce { cashback }
        return cashback
    }


    /**
     * Required fields are reported and stored only when details exist. A null result leaves
     * requiredFieldsRepository untouched.
     */
    private suspend fun getOrderDetails(): OrderByUrlDetails? {
        return orderByUrlDetailsRepository.getOrderByUrlDetails()?.also { details ->
            analyzeRequiredFields(details.requiredFields)
            requiredFieldsRepository.reduce { details.requiredFields }
        }
    }

    private fun toCartDetails(details: OrderByUrlDetails): CartDetails {
        return CartDetails(
            details.currencyCode,
            details.cart
        )
    }

    /**
     * Steps run in a fixed order: details, then cashback, then cart info. Cashback needs the cart
     * total from details, and cart info needs the cashback for its plus points.
     */
    override suspend fun run(params: UserCard?): PaymentDetailsResponse {
        return try {
            // A null from the repository is turned into an IllegalStateException, which the catch
            // below returns as an Error.
            val details = getOrderDetails()?.let { details ->

                toCartDetails(details)

            } ?: throw IllegalStateException(NULL_DETAILS_ERROR_MESSAGE)

            val cashback = getCashbackOrNull(params, merchantData.id, details)
            // Stored before the response is built. plusPoints is null whenever cashback is null.
            cartInfoRepository.reduce {
                CartInfo(
                    merchant = merchantData.toCartMerchantData(),
                    amount = Amount(details.cart.total),
                    currencyCode = details.currencyCode,
                    items = details.toCartItemList(),
                    plusPoints = cashback?.let { PlusPoints(it.amount) }
                )
            }
            PaymentDetailsResponse.Success(
                PaymentDetails(
                    cartDetails = details,
                    defaultCard = params,
                    cashback = cashback,
                    merchantData = merchantData,
                )
            )
        } catch (t: Throwable) {
            // Repository writes made before the failure are not rolled back.
            PaymentDetailsResponse.Error(t)
        }
    }

}
