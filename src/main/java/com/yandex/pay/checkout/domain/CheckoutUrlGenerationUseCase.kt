/*
 * Runs on the io dispatcher. It reads the stored payment sheet, converts it to the web DTO and
 * serializes that to JSON. It then appends the fixed checkout path and the JSON as a query
 * parameter to the given base URL, returning the whole address as a string.
 */
package com.yandex.pay.checkout.domain

import android.net.Uri
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.encode
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * The checkout page's address under the pay base URL, carrying the cart-flow payment sheet as JSON.
 */
internal class CheckoutUrlGenerationUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val paymentSheetRepository: IPaymentSheetRepository,
    private val converter: WebPaymentSheetConverter,
    private val serializer: Serializer,
) : UseCase<PayApiBaseUrl, String>(dispatchers.io) {

    override suspend fun run(params: PayApiBaseUrl): String {
        // Without a stored sheet, the use case fails with IllegalStateException carrying this
        // message.
        val sheet = checkNotNull(paymentSheetRepository.getPaymentSheet()) { "Got null instead of PaymentSheet" }
        // The path is appended as already encoded, so its slash yields two segments after the base
        // path. The JSON value, by contrast, is percent-encoded by appendQueryParameter.
        return Uri.parse(params.value).buildUpon()
            .appendEncodedPath(CHECKOUT_PATH)
            .appendQueryParameter(SHEET_PARAMETER, serializer.encode(converter.convert(sheet)))
            .build()
            .toString()
    }

    private companion object {
        const val CHECKOUT_PATH = "web/checkout"
        const val SHEET_PARAMETER = "sheet"
    }
}
