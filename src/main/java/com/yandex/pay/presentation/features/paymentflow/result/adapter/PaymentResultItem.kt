/*
 * A closed set of rows that the result view model builds and the adapter delegates render, one
 * delegate per kind.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.UserCard

/**
 * A row of the payment result screen.
 */
internal sealed interface PaymentResultItem {
    /**
     * Margins are optional dimension resource ids; the result screen's rows pass null for both.
     */
    data class Divider(@DimenRes val topMarginRes: Int?, @DimenRes val bottomMarginRes: Int?) : PaymentResultItem
    data class Summary(val currencyCode: CurrencyCode, val total: String) : PaymentResultItem
    data class PaymentCard(val userCard: UserCard) : PaymentResultItem
    data class PlusPointsCard(val plusPoints: String) : PaymentResultItem
    data class MerchantTitle(val merchantTitle: String) : PaymentResultItem
    data class Product(val name: String, val currencyCode: CurrencyCode, val price: String) : PaymentResultItem
    data class Discount(@StringRes val labelRes: Int, val currencyCode: CurrencyCode, val discount: String) : PaymentResultItem
    data class Total(val currencyCode: CurrencyCode, val sum: String) : PaymentResultItem
    /**
     * Unlike PlusPointsCard, whose points are text, cashback is an integer count.
     */
    data class CashBack(val plusPoints: Int) : PaymentResultItem

    /**
     * The outcome of the payment, success or the reason it failed.
     */
    data class BackendFeedback(@StringRes val message: Int) : PaymentResultItem
    /**
     * These are not data classes because they hold callbacks, so two rows are equal only when they
     * are the same object.
     */
    class ErrorCode(val error: String, val snackBarShow: (Int) -> Unit) : PaymentResultItem
    class BackButton(val clickButton: () -> Unit) : PaymentResultItem
}
