/*
 * Implements the payment API over YPayNetwork. Each method picks an HTTP method and a path under
 * api/v1 and encodes the request object with the serializer when there is a body. It then hands
 * everything to call along with the expected response type. Calls whose answer carries nothing use
 * send and map the text to Unit. Transaction checks repeat their GET through poll with the
 * injected polling options.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.call
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.ContactsResponseDto
import com.yandex.pay.core.network.models.CreateOrderRequestDto
import com.yandex.pay.core.network.models.CreateOrderResponseDto
import com.yandex.pay.core.network.models.GetMerchantIdResponseDto
import com.yandex.pay.core.network.models.GetOrderByUrlDetailsDto
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.models.RenderResponseDto
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.network.models.UserCardsResponseDto
import com.yandex.pay.core.network.models.UserDetailsDto
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.poll
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.encode
import java.net.URLEncoder
import javax.inject.Inject

/**
 * pollingOptions is read only by checkTransaction.
 */
internal class YPayApiImpl @Inject constructor(
    private val network: YPayNetwork,
    private val serializer: Serializer,
    private val pollingOptions: PollingOptions,
) : YPayApi {

    override suspend fun render(request: RenderRequestDto): Result<RenderResponseDto> =
        network.call(serializer, POST, "$API/render", serializer.encode(request))

    override suspend fun createOrder(request: CreateOrderRequestDto): Result<CreateOrderResponseDto> =
        network.call(serializer, POST, "$API/orders", serializer.encode(request))

    override suspend fun bindSession(
        checkoutOrderId: CheckoutOrderId,
        request: SessionBindingRequestDto,
    ): Result<Unit> =
        network.send(POST, "$API/orders/${checkoutOrderId.value}/session_binding", serializer.encode(request))
            .map { }

    override suspend fun startTransaction(
        checkoutOrderId: CheckoutOrderId,
        request: StartTrxRequestDto,
    ): Result<StartTrxResponseDto> =
        network.call(serializer, POST, "$API/orders/${checkoutOrderId.value}/transactions", serializer.encode(request))

    override suspend fun checkTransaction(
        transactionId: TransactionId,
        listener: suspend (CheckTrxResponseDto) -> PollingStep,
    ): Result<Unit> = poll(pollingOptions, listener) {
        // Each polling round sends a new GET; for example, transaction id 42 gives the path
        // api/v1/transactions/42.
        network.call<CheckTrxResponseDto>(serializer, GET, "$API/transactions/${transactionId.value}")
    }

    override suspend fun getCards(): Result<List<UserCardDto>> =
        network.call<UserCardsResponseDto>(serializer, GET, "$API/cards").map { it.cards }

    override suspend fun getContacts(): Result<List<ContactDto>> =
        network.call<ContactsResponseDto>(serializer, GET, "$API/contacts").map { it.contacts }

    override suspend fun createContact(contact: ContactDto): Result<ContactDto> =
        network.call(serializer, POST, "$API/contacts", serializer.encode(contact))

    override suspend fun updateContact(contact: ContactDto): Result<ContactDto> =
        network.call(serializer, PUT, "$API/contacts/${contact.id?.value}", serializer.encode(contact))

    override suspend fun removeContact(contactId: ContactId): Result<Unit> =
        network.send(DELETE, "$API/contacts/${contactId.value}").map { }

    override suspend fun getUserDetails(): Result<UserDetailsDto> =
        network.call(serializer, GET, "$API/user")

    override suspend fun getUserSettings(): Result<UserSettingsDto> =
        network.call(serializer, GET, "$API/user/settings")

    override suspend fun getCashback(request: CashbackRequestDto): Result<CashbackResponseDto> =
        network.call(serializer, POST, "$API/cashback", serializer.encode(request))

    override suspend fun getOrderByUrl(url: String): Result<GetOrderByUrlDetailsDto> =
        network.call(serializer, GET, withUrl("$API/order_by_url", url))

    override suspend fun getMerchantIdByUrl(url: String): Result<GetMerchantIdResponseDto> =
        network.call(serializer, GET, withUrl("$API/merchant_by_url", url))

    /**
     * URLEncoder applies form encoding, so a space becomes + and a slash becomes %2F; for example,
     * "a b/c" gives path?url=a+b%2Fc.
     */
    private fun withUrl(path: String, url: String): String = "$path?url=${URLEncoder.encode(url, "UTF-8")}"

    private companion object {
        /**
         * Has no leading slash, so BaseNetwork resolves it below the base URL's path instead of at
         * the host root.
         */
        const val API = "api/v1"
        /**
         * Method names are passed to send as plain strings.
         */
        const val GET = "GET"
        const val POST = "POST"
        const val PUT = "PUT"
        const val DELETE = "DELETE"
    }
}
