/*
 * Supplies metadata for the cart flow by reading it from the current payment sheet.
 */
package com.yandex.pay.domain.repositories.metadata

import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import javax.inject.Inject

class MetadataCartFlowRepository @Inject constructor(
    private val paymentSheetRepository: IPaymentSheetRepository
) : IMetadataRepository {

    /**
     * Yields null whenever getPaymentSheet returns null.
     */
    override suspend fun getMetadata(): Metadata? = paymentSheetRepository.getPaymentSheet()?.metadata
}
