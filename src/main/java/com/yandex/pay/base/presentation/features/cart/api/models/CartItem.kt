/*
 * Models the kinds of cart line: items, coupons, discounts and shipping. Each carries an amount
 * and currency code, and each subclass fixes its own sortIndex, so callers cannot set it.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

import com.yandex.pay.base.api.CurrencyCode

/**
 * sortIndex is internal and fixed per subclass: Item 0, Coupon 1, Discount 2, Shipping 3. The
 * optional description is never passed by any subclass, so it stays null for all of them.
 */
public sealed class CartItem(
    public val amount: Amount,
    public val currencyCode: CurrencyCode,
    internal val sortIndex: Int,
    public val description: String? = null,
) {
    public class Item(
        public val name: String,
        amount: Amount,
        currencyCode: CurrencyCode,
    ) : CartItem(amount, currencyCode, sortIndex = 0)

    public class Coupon(
        public val name: String?,
        amount: Amount,
        currencyCode: CurrencyCode,
    ) : CartItem(amount, currencyCode, sortIndex = 1)

    public class Discount(
        public val name: String?,
        amount: Amount,
        currencyCode: CurrencyCode,
    ) : CartItem(amount, currencyCode, sortIndex = 2)

    public class Shipping(
        amount: Amount,
        currencyCode: CurrencyCode,
    ) : CartItem(amount, currencyCode, sortIndex = 3)
}
