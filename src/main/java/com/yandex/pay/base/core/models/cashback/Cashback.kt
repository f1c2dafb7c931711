/*
 * Cashback models, plus a branch picker that decides how cashback is presented.
 */
package com.yandex.pay.base.core.models.cashback

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.core.network.models.cards.CardId

public data class Cashback(
    val amount: String,
    val cashbackCategoryId: String?,
    val cashbackLimits: CashbackLimits?,
)

public data class CashbackLimits(
    val periodStart: String,
    val periodEnd: String,
    val spendingLimit: Double,
    val spent: Double,
    val currency: CurrencyCode,
)

public data class CashbackLimit(val spent: Int, val limit: Int, val month: String)

public data class CashbackOwner(
    val merchantId: MerchantId,
    val cardId: CardId?,
    val amount: String,
    val currencyCode: CurrencyCode,
    val orderId: OrderId?,
)

/**
 * Picks the branch for the cashback: none, the period's limit spent, zero, or the points.
 */
public fun <T> getOn(
    cashback: Cashback?,
    onNoPoints: () -> T,
    onLimitReached: () -> T,
    onPoints: (String) -> T,
): T {
    val limits = cashback?.cashbackLimits
    /**
     * An amount that does not parse counts as 0.0, so "abc" and "0" both give onNoPoints, while
     * "12.5" gives onPoints("12.5").
     */
    return when {
        cashback == null -> onNoPoints()
        // The limit check comes before the amount: with spendingLimit 1000.0 and spent 1000.0,
        // onLimitReached runs even if the amount is "50".
        limits != null && limits.spent >= limits.spendingLimit -> onLimitReached()
        (cashback.amount.toDoubleOrNull() ?: 0.0) <= 0.0 -> onNoPoints()
        else -> onPoints(cashback.amount)
    }
}
