/*
 * Supplies metadata for the payment-URL flow by taking it from the order details looked up by URL.
 * It returns null when no order details come back. One instance exists per activity scope.
 */
package com.yandex.pay.domain.repositories.metadata

import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.core.di.scopes.ActivityScope
import javax.inject.Inject

@ActivityScope
class MetadataUrlFlowRepository @Inject constructor(
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository
) : IMetadataRepository {

    override suspend fun getMetadata(): Metadata? {
        return orderByUrlDetailsRepository.getOrderByUrlDetails()?.metadata
    }
}
