/*
 * Stateless; each call builds a new currency NumberFormat for the locale, forcing the given
 * currency and fixing the fraction digits.
 */
package com.yandex.pay.base.presentation.views.payment.format

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats backend amounts ("1500", "99.5") as prices in the currency, in the locale's style.
 */
internal object PriceFormatter {

    /**
     * Whole amounts are shown without fraction digits. A price that is not a number comes back
     * as it is.
     */
    fun format(currency: Currency, locale: Locale, price: String): String {
        // Surrounding spaces are ignored; input that BigDecimal cannot parse is returned
        // unchanged.
        val amount = price.trim().toBigDecimalOrNull() ?: return price
        // Trailing zeros are stripped first: "1500" and "1500.00" both count as whole and print
        // with no fraction, while "99.5" takes the currency's default digits, two for RUB, giving
        // 99.50.
        val fractionDigits = if (amount.stripTrailingZeros().scale() <= 0) 0 else currency.defaultFractionDigits
        return NumberFormat.getCurrencyInstance(locale).apply {
            this.currency = currency
            // Minimum and maximum are equal, so the digit count is exact and longer fractions are
            // rounded.
            minimumFractionDigits = fractionDigits
            maximumFractionDigits = fractionDigits
        }.format(amount)
    }
}
