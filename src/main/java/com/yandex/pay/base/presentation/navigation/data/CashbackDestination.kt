/*
 * Exposes the cashback feature's route and inflates ypay_cashback_graph from the caller's
 * NavController on each request.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature

internal class CashbackDestination : CashbackFeature {

    override val startRoute: String = GRAPH_ROUTE

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_cashback_graph)
    }

    companion object {
        /**
         * The route is a compile-time constant and is exposed only through startRoute.
         */
        private const val GRAPH_ROUTE = "yandex-pay://cashback"
    }
}
