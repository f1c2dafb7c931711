/*
 * Loads the order that a payment URL points to. The URL string is already the request,
 * `api.getOrderByUrl` fetches the details, and `transformResponse` builds `OrderByUrlDetails`. Ids
 * are wrapped as they come, the cart is converted forward, and currency and metadata use their
 * converters in reverse to turn DTO values back into domain ones. The required billing fields are
 * narrowed to email and phone.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.MetadataConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.ContactFieldDto
import com.yandex.pay.core.network.models.GetOrderByUrlDetailsDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

/**
 * The order that a payment URL names. Of the billing fields it requires, the name is left out:
 * every contact has one.
 */
internal class BackendGetOrderByUrlUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val cartConverter: CartConverter,
    private val currencyCodeConverter: CurrencyCodeConverter,
    private val metadataConverter: MetadataConverter,
) : BackendUseCase<String, String, GetOrderByUrlDetailsDto, OrderByUrlDetails>(dispatchers),
    GetOrderByUrlUseCase {

    /**
     * The params string is sent as it is, with no conversion.
     */
    override fun transformRequest(params: String) = params

    override suspend fun performRequest(request: String) = api.getOrderByUrl(request)

    /**
     * `requiredFields` may be null, and so may its `billingContact`. `orEmpty` turns either case
     * into an empty list, which yields a `RequiredFields` with no fields.
     */
    override fun transformResponse(response: GetOrderByUrlDetailsDto) = OrderByUrlDetails(
        orderId = OrderId(response.orderId),
        checkoutOrderId = response.checkoutOrderId,
        cart = cartConverter.convert(response.cart),
        currencyCode = currencyCodeConverter.reverse(response.currencyCode),
        metadata = metadataConverter.reverse(response.metadata),
        requiredFields = RequiredFields(
            response.requiredFields?.billingContact.orEmpty().mapNotNull {
                // Because the `when` is an expression, it must cover every `ContactFieldDto`
                // value. Example: `[EMAIL, NAME, PHONE]` becomes `[EMAIL, PHONE]`.
                when (it) {
                    ContactFieldDto.EMAIL -> Field.EMAIL
                    ContactFieldDto.PHONE -> Field.PHONE
                    // Mapping to null makes `mapNotNull` drop the entry.
                    ContactFieldDto.NAME -> null
                }
            }
        ),
    )
}
