/*
 * Builds the cart-flow payment details in one pass on the IO dispatcher. It reads the payment
 * sheet, has the backend render it, then writes the required fields, the cashback and the cart
 * info into their repositories for other screens to use. The selected card, if any, only feeds the
 * cashback request and the result. Any throw along the way becomes PaymentDetailsResponse.Error
 * instead of reaching the caller.
 */
package com.yandex.pay.base.core.usecases.paymentdetails

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartItemList
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartMerchantData
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Payment details of the cart flow: the merchant's sheet rendered by the backend, with its
 * cashback; as in the URL flow, the required fields, cashback and cart info are kept.
 */
internal class GetPaymentDetailsCartFlowUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val paymentSheetRepository: IPaymentSheetRepository,
    private val getRenderDetailsUseCase: GetRenderDetailsUseCase,
    private val requiredFieldsRepository: RequiredFieldsRepository,
    private val cashbackRepository: CashbackRepository,
    private val requestBoltCashbackUseCase: RequestBoltCashbackUseCase,
    private val merchantData: MerchantData,
    private val cartInfoRepository: CartInfoRepository,
) : GetPaymentDetailsUseCase(coroutineDispatchers.io) {

    /**
     * params is the selected card; null is allowed and leaves the card id out of the cashback
     * request and the card out of the result.
     */
    override suspend fun run(params: UserCard?): PaymentDetailsResponse = try {
        // A null sheet throws IllegalStateException with this message, which the catch below turns
        // into an Error response.
        val sheet = checkNotNull(paymentSheetRepository.getPaymentSheet()) { "Got null instead of PaymentSheet" }
        // getOrThrow rethrows a render failure, so without a render nothing is written to any
        // repository and the caller gets Error.
        val render = getRenderDetailsUseCase.execute(sheet).getOrThrow()
        // Required fields are stored before cashback is requested, so they stay set even if a
        // later step throws.
        requiredFieldsRepository.reduce { render.requiredFields }
        val details = CartDetails(sheet.currencyCode, render.cart)
        // The amount is the rendered cart total. For example, with no card chosen the owner
        // carries the merchant id, a null card id, that total, the sheet's currency and the
        // sheet's order id, which may itself be null.
        val owner = CashbackOwner(merchantData.id, params?.id, render.cart.total, sheet.currencyCode, sheet.orderId)
        // Cashback is optional: a failed request becomes null and the payment details still
        // succeed.
        val cashback = requestBoltCashbackUseCase.execute(owner).getOrNull()
        // Reduced even when null, so the repository also learns that no cashback came back.
        cashbackRepository.reduce { cashback }
        // The cart info reuses the same rendered total as the cashback request, and plus points
        // are present only when a cashback was returned.
        cartInfoRepository.reduce {
            CartInfo(
                merchant = merchantData.toCartMerchantData(),
                amount = Amount(render.cart.total),
                currencyCode = sheet.currencyCode,
                items = details.toCartItemList(),
                plusPoints = cashback?.let { PlusPoints(it.amount) },
            )
        }
        // The card is passed on exactly as given, so a null card stays null in PaymentDetails.
        PaymentDetailsResponse.Success(PaymentDetails(details, params, cashback, merchantData))
    } catch (t: Throwable) {
        // Every failure above, including the null sheet and a failed render, ends here as an Error
        // carrying its cause.
        PaymentDetailsResponse.Error(t)
    }
}
