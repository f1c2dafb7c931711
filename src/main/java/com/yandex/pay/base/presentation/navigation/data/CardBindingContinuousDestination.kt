/*
 * Ties the continuous card-binding feature to its route and inflates
 * ypay_card_binding_continuous_graph whenever a graph is requested.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CardBindingContinuousFeature

internal class CardBindingContinuousDestination : CardBindingContinuousFeature {

    override val startRoute: String = GRAPH_ROUTE

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_card_binding_continuous_graph)
    }

    companion object {
        /**
         * This route differs from the return variant's route only in its last path segment, and
         * both end with a slash.
         */
        private const val GRAPH_ROUTE = "yandex-pay://card/experiment/continuous/"
    }
}
