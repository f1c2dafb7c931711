/*
 * Two serializable country codes; any other name fails to decode.
 */
package com.yandex.pay.core.network.models.api

import kotlinx.serialization.Serializable

@Serializable
public enum class CountryCodeDto {
    RU,
    US,
}
