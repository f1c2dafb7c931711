package com.yandex.pay.core.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph

/**
 * Marker interface to show a unique flow in the application used for navigation.
 *
 * This interface allows creating complex navigation structures and safely separating the navigation between
 * different modules.
 */
public interface FeaturesGraph {
    /**
     * Route of the start destination of the flow.
     *   Each NavDestination needs unique [NavDestination.route]
     */
    public val startRoute: String

    /**
     * Provide navigation chain as navGraph
     */
    public fun provideFeaturesGraph(navController: NavController): NavGraph
}
