/*
 * Groups three typed values into one: a raw resource id, a service token string and an integer
 * region id.
 */
package com.yandex.pay.core.network.models.trust

import androidx.annotation.RawRes

public data class CardBindingEncodedKey(@param:RawRes val value: Int)

public data class RegionId(val value: Int)

public data class ServiceToken(val value: String)

public data class TrustEnvironment(
    val cardBindingEncodedKey: CardBindingEncodedKey,
    val serviceToken: ServiceToken,
    val regionId: RegionId,
)
