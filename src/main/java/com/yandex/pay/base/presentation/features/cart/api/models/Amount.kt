/*
 * Cart value wrappers holding the amount, the plus points and the merchant name as plain strings,
 * with no parsing.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

public data class Amount(val value: String)

public data class PlusPoints(val value: String)

public data class Merchant(val name: String)
