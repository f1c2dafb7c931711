/*
 * Kinds of non-product order lines: shipping, discount, pickup and promo code.
 */
package com.yandex.pay.base.api.token

public enum class OrderItemType {
    Shipping, Discount, Pickup, Promocode
}
