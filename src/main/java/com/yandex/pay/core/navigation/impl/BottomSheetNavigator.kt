/*
 * Maps each Command onto the sheet's NavController, while subclasses supply the cancel result and
 * decide what finishing with a result does. Flow commands navigate by a deep-link Uri built from
 * the start route plus the encoded argument. Local and back commands work on destination ids.
 */
package com.yandex.pay.core.navigation.impl

import android.net.Uri
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.Navigator

/**
 * Runs commands on the sheet's [NavController]. Flows are opened by their route, with the argument
 * appended (encoded) to it; going back from the first screen ends the flow with [getCancelResult].
 */
public abstract class BottomSheetNavigator(
    private val settings: NavigatorSettings,
) : Navigator {

    public abstract fun getCancelResult(): Parcelable

    /**
     * Called both for Back on the first screen and for Finish; the subclass decides how the flow
     * ends.
     */
    public abstract fun finish(result: Parcelable)

    override fun applyCommand(command: Command) {
        val navController = settings.navController
        // BackToScreen pops down to that screen and keeps it. navToGraph and newRootChain navigate
        // the same way and differ only in the options they carry. restartFlow drops any argument
        // and, when no options are given, first pops the whole current graph inclusive, so the
        // flow restarts as its only entry.
        when (command) {
            // With no entry below the current one, popping would leave the sheet empty, so the
            // flow ends as cancelled instead.
            Command.Back ->
                if (navController.previousBackStackEntry == null) {
                    finish(getCancelResult())
                } else {
                    navController.popBackStack()
                }

            is Command.BackToScreen -> navController.popBackStack(command.id, false)
            is Command.navToGraph -> navController.navigate(link(command.rootLink, command.arg), command.navOptions)
            is Command.newRootChain -> navController.navigate(link(command.rootLink, command.arg), command.navOptions)
            is Command.restartFlow -> navController.navigate(
                link(command.rootLink, null),
                command.navOptions ?: NavOptions.Builder().setPopUpTo(navController.graph.id, true).build(),
            )

            is Command.navLocal -> navController.navigate(command.id, command.bundle)
            is Command.Finish<*> -> finish(command.result)
        }
    }

    /**
     * For example, route "flow/" with arg "a b" gives "flow/a%20b"; a null arg leaves the route
     * unchanged.
     */
    private fun link(rootLink: String, arg: String?): Uri =
        Uri.parse(rootLink + arg?.let(Uri::encode).orEmpty())
}
