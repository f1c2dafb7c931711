/*
 * Two-letter country codes of the base API: RU and US.
 */
package com.yandex.pay.base.api

public enum class CountryCode {
    RU,
    US
}
