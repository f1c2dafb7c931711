/*
 * Serializable shapes of the sheet sent to the checkout page, with nested types for the cart and
 * its items. Optional fields default to null, so they may be absent when decoding.
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.Serializable

/**
 * The payment sheet as the checkout web page reads it.
 */
@Serializable
internal class WebPaymentSheetDto(
    val version: Int,
    val merchantId: String,
    val currencyCode: CurrencyCodeDto,
    val cart: WebCartDto,
    val orderId: String? = null,
    val locale: LocaleDto? = null,
    val metadata: String? = null,
)

@Serializable
internal class WebCartDto(val items: List<WebOrderCartItemDto>)

@Serializable
internal class WebOrderCartItemDto(
    val id: String,
    val quantity: WebOrderCardItemQuantityDto,
    val total: String? = null,
)

/**
 * The count travels as a string, not a number.
 */
@Serializable
internal class WebOrderCardItemQuantityDto(val count: String)

/**
 * Values serialize by their constant names, so renaming a constant changes the JSON.
 */
@Serializable
internal enum class CurrencyCodeDto {
    RUB, BYN, USD, EUR, KZT, UAH, AMD, GEL, AZN, KGS, GBP, SEK, PLN, INR, CZK, CAD, BRL, AUD, UZS,
}

@Serializable
internal enum class LocaleDto {
    RU,
    EN,
}
