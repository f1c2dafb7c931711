/*
 * Links the authorization feature to its navigation graph. startRoute is a fixed URI-style string,
 * and provideFeaturesGraph inflates ypay_pay_authorized_grpah using the given controller's
 * inflater.
 */
package com.yandex.pay.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.R
import com.yandex.pay.presentation.navigation.api.AuthorizationFeature

class AuthorizationDestination : AuthorizationFeature {

    override val startRoute: String
        get() = "yandex-pay://pay/authorized"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_pay_authorized_grpah)
    }
}
