/*
 * Associates the change-authorized-user feature with its route and inflates
 * ypay_change_authorized_user_graph through the NavController passed in.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature

internal class ChangeAuthorizedUserDestination : ChangeAuthorizedUserFeature {

    override val startRoute: String = GRAPH_ROUTE

    /**
     * The inflated graph is returned to the caller and is not added to any controller here.
     */
    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_change_authorized_user_graph)
    }

    companion object {
        private const val GRAPH_ROUTE = "yandex-pay://change/authorized/user"
    }
}
