/*
 * ReturnVariantFeedBackViewModel starts getPaymentFlow's graph as a new root chain once a card is
 * bound.
 */
package com.yandex.pay.base.presentation.navigation

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * The payment flows and screen that the shared screens lead back to.
 */
public interface IVariantScreensProvider {
    public fun getOneButtonPaymentFlow(): Class<out FeaturesGraph>

    public fun getPaymentScreen(): Int

    public fun getPaymentFlow(): Class<out FeaturesGraph>
}
