/*
 * Accepts page messages only from the configured host. It then maps the message type onto
 * YPayResult, attaching the converted metadata to success and failure.
 */
package com.yandex.pay.checkout.domain

import android.net.Uri
import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.checkout.models.Authority
import com.yandex.pay.checkout.models.CheckoutMessageDto
import javax.inject.Inject

/**
 * Turns the checkout page's messages into the payment's result.
 */
internal class WebMessageHandler @Inject constructor(
    private val authority: Authority,
    private val metadataRepository: IMetadataRepository,
) {

    /**
     * The result told by [message] from the page at [pageUrl]; null when the page is not the
     * checkout's host or the message tells no outcome.
     */
    suspend fun handle(pageUrl: String?, message: CheckoutMessageDto): YPayResult? {
        // Uri authority includes any user info and port, so it must equal the configured value
        // exactly. A null page URL is rejected too.
        if (pageUrl == null || Uri.parse(pageUrl).authority != authority.value) return null
        // Metadata is read before the type is checked, even for close and unknown types.
        val metadata = metadataRepository.getMetadata()?.toBoltMetadata()
        // A success without an order id yields null. A failure without a reason still fails, with
        // orEmpty supplying the reason.
        return when (message.type) {
            "success" -> message.orderId?.let { YPayResult.Success(OrderId(it), metadata) }
            "failure" -> YPayResult.Failure(message.reason.orEmpty(), metadata)
            "close" -> YPayResult.Cancelled
            else -> null
        }
    }
}
