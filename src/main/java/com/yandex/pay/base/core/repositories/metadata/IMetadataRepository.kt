/*
 * Suspending source of the payment's metadata, null when there is none.
 */
package com.yandex.pay.base.core.repositories.metadata

import com.yandex.pay.base.api.Metadata

public interface IMetadataRepository {
    public suspend fun getMetadata(): Metadata?
}
