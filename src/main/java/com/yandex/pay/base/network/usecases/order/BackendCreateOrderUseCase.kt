/*
 * Creates an order on the backend from the user's payment sheet, chosen card and billing contact.
 * `transformRequest` flattens these into a `CreateOrderRequestDto`, `performRequest` sends it
 * through `api.createOrder`, and `transformResponse` wraps the returned ids and cart into
 * `OrderDetails`. The request and response types chain the three steps. Currency and cart go
 * through their converters, while the contact is copied field by field.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.order.OrderDetails
import com.yandex.pay.base.core.models.order.OrderParams
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.PaymentCartConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.CreateOrderRequestDto
import com.yandex.pay.core.network.models.CreateOrderResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

/**
 * Orders the merchant's cart with the chosen card and billing contact; the backend prices it again.
 */
internal class BackendCreateOrderUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val paymentCartConverter: PaymentCartConverter,
    private val currencyCodeConverter: CurrencyCodeConverter,
    private val cartConverter: CartConverter,
) : BackendUseCase<OrderParams, CreateOrderRequestDto, CreateOrderResponseDto, OrderDetails>(dispatchers),
    CreateOrderUseCase {

    override fun transformRequest(params: OrderParams): CreateOrderRequestDto {
        val sheet = params.paymentSheet
        // `params.contact` wraps the chosen contact. Its fields are copied one by one into
        // `ContactDto`, and `phone` is sent as `phoneNumber`.
        val contact = params.contact.contact
        // Merchant id, currency code, cart and card id are always sent. `orderId` and `metadata`
        // are optional on the sheet and go out as null when absent. The cart goes through `with()`
        // because `convert` is called as an extension defined inside `PaymentCartConverter`.
        return CreateOrderRequestDto(
            merchantId = sheet.merchantData.id.value,
            currencyCode = currencyCodeConverter.convert(sheet.currencyCode),
            cart = with(paymentCartConverter) { sheet.cart.convert() },
            cardId = params.card.id,
            billingContact = ContactDto(
                id = contact.id,
                firstName = contact.firstName,
                secondName = contact.secondName,
                email = contact.email,
                phoneNumber = contact.phone,
            ),
            orderId = sheet.orderId?.value,
            metadata = sheet.metadata?.value,
        )
    }

    override suspend fun performRequest(request: CreateOrderRequestDto) = api.createOrder(request)

    /**
     * The response cart is converted with `CartConverter`, so `OrderDetails` carries the backend's
     * cart rather than the one taken from the sheet.
     */
    override fun transformResponse(response: CreateOrderResponseDto) = OrderDetails(
        checkoutOrderId = response.checkoutOrderId,
        orderId = OrderId(response.orderId),
        cart = cartConverter.convert(response.cart),
    )
}
