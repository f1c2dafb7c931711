package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.R
import com.yandex.pay.presentation.navigation.api.CheckOutWebViewFeature

class CheckOutWebViewDestination : CheckOutWebViewFeature {

    /**
     * Route that opens the check-out web view graph inflated below.
     */
    override val startRoute: String
        get() = "yandex-pay://pay/CheckOutWebView"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_check_out_web_view_graph)
    }
}
