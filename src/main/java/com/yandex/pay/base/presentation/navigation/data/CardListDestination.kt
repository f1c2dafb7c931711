/*
 * Maps the card-list feature to its fixed route and builds its graph by inflating
 * ypay_card_list_graph with the given NavController.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CardListFeature

internal class CardListDestination : CardListFeature {

    override val startRoute: String = GRAPH_ROUTE

    /**
     * Nothing is stored between calls, so each call returns a newly inflated graph.
     */
    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_card_list_graph)
    }

    companion object {
        private const val GRAPH_ROUTE = "yandex-pay://card/list"
    }
}
