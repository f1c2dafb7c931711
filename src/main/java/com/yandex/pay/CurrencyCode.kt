/*
 * Public currency enum that lists the same names in the same order as the base API's CurrencyCode.
 */
package com.yandex.pay

/**
 * Currency of a payment.
 */
public enum class CurrencyCode {
    RUB, BYN, USD, EUR, KZT, UAH, AMD, GEL, AZN, KGS, GBP, SEK, PLN, INR, CZK, CAD, BRL, AUD, UZS
}
