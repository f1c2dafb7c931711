/*
 * Serves as both router and navigator holder, so router calls and the attached navigator share one
 * queue. Each router method builds a Command, resolving a feature class to its start route where
 * one is needed. execute() then posts the command to the main scope, where it is applied or
 * queued. setNavigator drains the queue in order, and removeNavigator makes new commands queue
 * again.
 */
package com.yandex.pay.core.navigation.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.Navigator
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * Turns router calls into [Command]s for the attached [Navigator]. Flows are found by their feature
 * interface in [destination].
 */
public class BaseRouterImpl(
    private val coroutineScopes: CoroutineScopes,
    private val destination: Map<Class<out FeaturesGraph>, FeaturesGraph>,
) : Router, NavigatorHolder {

    // Both only touched on the main thread.
    private var navigator: Navigator? = null
    /**
     * Commands given while no navigator is attached, oldest first.
     */
    private val pendingCommands = ArrayDeque<Command>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        // Drains the queue in order before returning. This method and the posted coroutines share
        // the main thread, so no new command can slip in between.
        while (pendingCommands.isNotEmpty()) {
            navigator.applyCommand(pendingCommands.removeFirst())
        }
    }

    /**
     * Commands given after this wait in the queue; commands already applied stay applied.
     */
    override fun removeNavigator() {
        navigator = null
    }

    override fun navToFlow(key: Class<out FeaturesGraph>, arg: String?, navOptions: NavOptions?) {
        // route() runs here, at the call, so an unregistered feature throws in the caller before
        // anything is posted.
        execute(Command.navToGraph(route(key), arg, navOptions))
    }

    override fun newRootChainFlow(key: Class<out FeaturesGraph>, arg: String?, navOptions: NavOptions?) {
        execute(Command.newRootChain(route(key), arg, navOptions))
    }

    override fun restartFlow(key: Class<out FeaturesGraph>, navOptions: NavOptions?) {
        execute(Command.restartFlow(route(key), navOptions))
    }

    override fun navToLocal(id: Int, bundle: Bundle?, navOptions: NavOptions?) {
        execute(Command.navLocal(id, bundle))
    }

    override fun finish(result: Parcelable) {
        execute(Command.Finish(result))
    }

    override fun goBack() {
        execute(Command.Back)
    }

    override fun backToScreen(id: Int) {
        execute(Command.BackToScreen(id))
    }

    /**
     * Looks up the feature's graph by its exact class and returns that graph's start route; a
     * missing key throws IllegalStateException naming the class.
     */
    private fun route(key: Class<out FeaturesGraph>): String =
        checkNotNull(destination[key]) { "No flow registered for ${key.name}" }.startRoute

    /**
     * Commands reach the navigator on the main thread in the order given; while none is attached
     * they are kept for the next one.
     */
    private fun execute(command: Command) {
        coroutineScopes.mainScope.launch {
            // The navigator is read when the coroutine runs, not when execute is called, so a
            // navigator attached in between still receives the command. The elvis branch queues
            // only when the navigator is null, because applyCommand returns Unit.
            navigator?.applyCommand(command) ?: pendingCommands.addLast(command)
        }
    }
}
