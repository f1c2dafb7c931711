package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.R
import com.yandex.pay.presentation.navigation.api.PaymentFeature

class PaymentDestination : PaymentFeature {

    /**
     * Route that opens the payment graph inflated below.
     */
    override val startRoute: String
        get() = "yandex-pay://payment"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_payment_graph)
    }
}
