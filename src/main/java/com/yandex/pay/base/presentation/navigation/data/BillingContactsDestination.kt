/*
 * Binds the billing-contacts feature to a fixed route string and to the
 * ypay_billing_contacts_grpah resource, which is inflated on request.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature

internal class BillingContactsDestination : BillingContactsFeature {

    override val startRoute: String = GRAPH_ROUTE

    /**
     * Uses the caller's NavController inflater, so the graph belongs to that controller's context.
     */
    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_billing_contacts_grpah)
    }

    companion object {
        private const val GRAPH_ROUTE = "yandex-pay://billing/contact"
    }
}
