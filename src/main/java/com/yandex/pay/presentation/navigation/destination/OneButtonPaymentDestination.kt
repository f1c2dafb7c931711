/*
 * Provides the module-internal one-button payment destination. Its startRoute is a constant
 * URI-style string, and provideFeaturesGraph inflates ypay_pay_one_button_payment_graph through
 * the given controller's inflater.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.R
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature

internal class OneButtonPaymentDestination : OneButtonPaymentFeature {

    override val startRoute: String
        get() = "yandex-pay://pay/one/button/payment"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_pay_one_button_payment_graph)
    }
}
