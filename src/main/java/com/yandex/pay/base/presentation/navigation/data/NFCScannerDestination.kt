/*
 * Registers the NFC card scanner feature under a fixed route and inflates ypay_nfc_scanner_graph
 * each time a graph is requested.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.NFCScannerFeature

internal class NFCScannerDestination : NFCScannerFeature {

    override val startRoute: String = GRAPH_ROUTE

    /**
     * The graph is inflated through the supplied controller's inflater and is not cached between
     * calls.
     */
    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_nfc_scanner_graph)
    }

    companion object {
        private const val GRAPH_ROUTE = "yandex-pay://card/nfc/scanner"
    }
}
