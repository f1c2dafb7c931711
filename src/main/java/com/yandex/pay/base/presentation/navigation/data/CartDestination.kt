/*
 * Connects the cart feature to a constant route and inflates ypay_cart_graph through whichever
 * NavController the caller passes.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CartFeature

internal class CartDestination : CartFeature {

    override val startRoute: String = GRAPH_ROUTE

    /**
     * Each call inflates the resource again and keeps no reference to the result.
     */
    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_cart_graph)
    }

    companion object {
        private const val GRAPH_ROUTE = "yandex-pay://cart"
    }
}
