/*
 * Whether to save the payment method, or leave that to the user.
 */
package ru.evtatia.sdk.kassa.payments.checkoutParameters

enum class SavePaymentMethod {
    ON,
    OFF,
    USER_SELECTS
}
