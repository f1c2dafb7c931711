/*
 * Payment methods as plain constants with no attached data.
 */
package ru.evtatia.sdk.kassa.payments.checkoutParameters

enum class PaymentMethodType {
    BANK_CARD,
    YOO_MONEY,
    SBERBANK,
    GOOGLE_PAY,
    SBP
}
