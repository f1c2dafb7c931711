/*
 * Exposes the card-binding return feature's start route and inflates
 * ypay_card_binding_return_graph. The confirm-3DS fragment resolves the card_binding_return entry
 * from that graph.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature

internal class CardBindingReturnDestination : CardBindingReturnFeature {

    override val startRoute: String = GRAPH_ROUTE

    /**
     * A new graph instance is inflated per call, using the inflater of the supplied NavController.
     */
    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_card_binding_return_graph)
    }

    companion object {
        private const val GRAPH_ROUTE = "yandex-pay://card/experiment/return/"
    }
}
