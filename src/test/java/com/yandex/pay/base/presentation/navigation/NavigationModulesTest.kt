/*
 * Checks every navigation DI module against the feature-graph contract under Robolectric. For each
 * module it finds, by reflection, the one method annotated with FeatureKey and calls it. It checks
 * that the returned FeaturesGraph is an instance of the annotation's key type, and that the graph
 * inflated through one shared NavController has a deep link for its start route. At the end it
 * checks that no two modules use the same key.
 */
package com.yandex.pay.base.presentation.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardBindingContinuousNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule
import com.yandex.pay.base.presentation.navigation.di.FeatureKey
import com.yandex.pay.base.presentation.navigation.di.NFCScannerNavigationModule
import com.yandex.pay.core.navigation.FeaturesGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationModulesTest {

    /** Stands for the fragment navigator: the graphs only need their destinations made. */
    @Navigator.Name("fragment")
    private class FragmentDestinations : Navigator<NavDestination>() {
        /**
         * Destinations are plain NavDestinations bound to this navigator, so graphs inflate
         * without real fragments. addNavigator registers it under its Navigator.Name, and that
         * name is how fragment-kind destinations in the graphs find it.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * One controller serves every module, and provideFeaturesGraph inflates each graph against it.
     * This only works once the fragment navigator above is registered.
     */
    private val navController = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(FragmentDestinations())
    }

    @Test
    fun `each module gives under its feature a destination whose graph opens at the route`() {
        val modules = listOf(
            AddCardNavigationModule(), BillingContactsNavigationModule(), CardBindingContinuousNavigationModule(),
            CardBindingReturnNavigationModule(), CardListNavigationModule(), CartNavigationModule(),
            CashbackNavigationModule(), ChangeAuthorizedUserNavigationModule(), ExternalLinkNavigationModule(),
            NFCScannerNavigationModule(),
        )
        val keys = modules.map { module ->
            val provider = module.javaClass.declaredMethods.single { it.isAnnotationPresent(FeatureKey::class.java) }
            val key = provider.getAnnotation(FeatureKey::class.java).value.java
            // invoke passes no arguments, so a provider method that takes parameters would throw
            // here.
            val destination = provider.invoke(module) as FeaturesGraph
            assertTrue("${destination.javaClass.simpleName} is not a ${key.simpleName}", key.isInstance(destination))

            // Flows that take an argument get it appended to the route, as the router does.
            val route = destination.startRoute + if (destination.startRoute.endsWith("/") || destination.startRoute.endsWith("=")) Uri.encode("{\"a\":1}") else ""
            // hasDeepLink matches the parsed URI against the deep links of the inflated graph's
            // destinations. The route doubles as the failure message.
            assertTrue(route, destination.provideFeaturesGraph(navController).hasDeepLink(Uri.parse(route)))
            key
        }
        // Keys are compared by class, so two modules sharing a FeatureKey shrink the set and fail
        // this check.
        assertEquals(modules.size, keys.toSet().size)
    }
}
