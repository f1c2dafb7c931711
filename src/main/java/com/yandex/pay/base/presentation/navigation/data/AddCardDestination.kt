/*
 * Registers the add-card feature under a fixed route and inflates ypay_add_card_graph through the
 * inflater of the NavController passed in.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature

internal class AddCardDestination : AddCardFeature {

    override val startRoute: String = GRAPH_ROUTE

    /**
     * A new NavGraph is inflated on every call, and nothing is cached here.
     */
    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_add_card_graph)
    }

    companion object {
        private const val GRAPH_ROUTE = "yandex-pay://add/card"
    }
}
