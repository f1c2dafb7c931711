/*
 * Checks that BaseRouterImpl turns navigation calls into Commands. It buffers them while no
 * Navigator is set and hands them over in order once one is. It refuses flows that have no
 * registered FeaturesGraph. The router's map links feature interfaces to destinations, and only
 * CartFeature is in it.
 */
package com.yandex.pay.core.navigation.impl

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.di.BaseDepsProvider
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseRouterImplTest {

    private interface CartFeature : FeaturesGraph
    private interface CashbackFeature : FeaturesGraph

    private class CartDestination : CartFeature {
        override val startRoute: String = "yandex-pay://cart"
        /**
         * Only startRoute feeds the navToGraph command. This destination is never inflated here
         * and throws if asked to be.
         */
        override fun provideFeaturesGraph(navController: NavController): NavGraph = error("not inflated here")
    }

    private val commands = mutableListOf<Command>()
    private val navigator = object : Navigator {
        override fun applyCommand(command: Command) {
            commands += command
        }
    }
    private val router = BaseRouterImpl(
        BaseDepsProvider.getBaseDeps(RuntimeEnvironment.getApplication()).coroutineScopes,
        mapOf(CartFeature::class.java to CartDestination()),
    )

    @Test
    fun commandsGivenWithoutNavigatorReachTheNextOneInOrder() {
        // Both calls come before any navigator is set, so nothing is applied yet.
        router.navToFlow(CartFeature::class.java, "a b")
        router.goBack()
        assertEquals(emptyList<Command>(), commands)

        router.setNavigator(navigator)
        // Setting a navigator replays the buffered commands at once, in call order. The start
        // route and the argument 'a b' are passed on unchanged.
        assertEquals(listOf(Command.navToGraph("yandex-pay://cart", "a b"), Command.Back), commands)

        // After removeNavigator, commands are buffered again until the next navigator is set.
        router.removeNavigator()
        router.backToScreen(7)
        assertEquals(2, commands.size)
        router.setNavigator(navigator)
        assertEquals(listOf(Command.navToGraph("yandex-pay://cart", "a b"), Command.Back, Command.BackToScreen(7)), commands)
    }

    @Test
    fun aFlowWithoutDestinationIsRefused() {
        router.setNavigator(navigator)
        // CashbackFeature has no entry in the map, so navToFlow throws IllegalStateException and
        // issues no command.
        assertThrows(IllegalStateException::class.java) { router.navToFlow(CashbackFeature::class.java) }
        assertEquals(emptyList<Command>(), commands)
    }
}
