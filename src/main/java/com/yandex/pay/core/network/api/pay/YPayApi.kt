/*
 * Declares the payment backend's calls as suspend functions that each return a Result. The calls
 * cover orders and their transactions, the user's cards, contacts, details and settings, cashback,
 * and lookups by page URL. Failures arrive as a failed Result rather than a thrown exception, so
 * callers branch on success or failure instead of catching.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.ContactDto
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
import com.yandex.pay.core.network.models.UserDetailsDto
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.network.polling.PollingStep

/**
 * The payment backend. Every call gives its answer, or a NetworkException.
 */
internal interface YPayApi {

    suspend fun render(request: RenderRequestDto): Result<RenderResponseDto>

    suspend fun createOrder(request: CreateOrderRequestDto): Result<CreateOrderResponseDto>

    /**
     * Only success or failure matters here; any response body is discarded.
     */
    suspend fun bindSession(checkoutOrderId: CheckoutOrderId, request: SessionBindingRequestDto): Result<Unit>

    /**
     * The transaction's own id, which checkTransaction needs, comes back in the response.
     */
    suspend fun startTransaction(checkoutOrderId: CheckoutOrderId, request: StartTrxRequestDto): Result<StartTrxResponseDto>

    /**
     * Polls the transaction, handing each answer to [listener], until it says Done.
     */
    suspend fun checkTransaction(
        transactionId: TransactionId,
        listener: suspend (CheckTrxResponseDto) -> PollingStep,
    ): Result<Unit>

    suspend fun getCards(): Result<List<UserCardDto>>

    suspend fun getContacts(): Result<List<ContactDto>>

    /**
     * Returns the contact as the backend stored it.
     */
    suspend fun createContact(contact: ContactDto): Result<ContactDto>

    /**
     * The contact's own id selects which stored contact is replaced.
     */
    suspend fun updateContact(contact: ContactDto): Result<ContactDto>

    suspend fun removeContact(contactId: ContactId): Result<Unit>

    suspend fun getUserDetails(): Result<UserDetailsDto>

    suspend fun getUserSettings(): Result<UserSettingsDto>

    suspend fun getCashback(request: CashbackRequestDto): Result<CashbackResponseDto>

    /**
     * The URL is sent form-encoded as a query parameter.
     */
    suspend fun getOrderByUrl(url: String): Result<GetOrderByUrlDetailsDto>

    suspend fun getMerchantIdByUrl(url: String): Result<GetMerchantIdResponseDto>
}
