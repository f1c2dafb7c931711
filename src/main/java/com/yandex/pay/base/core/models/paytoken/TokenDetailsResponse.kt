/*
 * Plain data holders for a payment token's details: a Success response wraps TokenDetails, which
 * joins the token's currency and order with the merchant and an optional cashback. Order and item
 * amounts are kept as strings in TokenAmount.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.OrderItemType
import com.yandex.pay.base.core.models.cashback.Cashback

/**
 * The details of a payment token: its order, merchant and cashback.
 */
public sealed interface TokenDetailsResponse {
    public data class Success(val tokenDetails: TokenDetails) : TokenDetailsResponse
}

public data class TokenDetails(
    val tokenData: TokenData,
    val merchantData: MerchantData,
    val cashback: Cashback?,
)

public data class TokenData(val currencyCode: CurrencyCode, val order: TokenOrder)

/**
 * items may be null, which is not the same as an empty list.
 */
public data class TokenOrder(val amount: TokenAmount, val items: List<TokenOrderItem>?)

public data class TokenOrderItem(val label: String, val amount: TokenAmount, val type: OrderItemType?)

public data class TokenAmount(val value: String)
