/*
 * Supplies the external-link feature's start route and inflates ypay_external_link_graph with the
 * given NavController's inflater.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature

internal class ExternalLinkDestination : ExternalLinkFeature {

    override val startRoute: String = GRAPH_ROUTE

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_external_link_graph)
    }

    companion object {
        /**
         * The constant ends in a url query parameter with no value, and startRoute returns it
         * unchanged.
         */
        private const val GRAPH_ROUTE = "yandex-pay://external/link?url="
    }
}
