package com.yandex.pay.core.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavOptions

/**
 * An interface defining the basic navigation commands used in the application for navigating between screens,
 * both local screens within a feature flow and between different feature flows.
 * There are two main types of commands: those that perform a navigation action, and those that represent an action
 * that is independent of navigation.
 */
public sealed interface Command {

    /**
     * Command to go back
     * @see restartFlow
     * @see newRootChain
     * @see Router.goBack
     */
    public object Back : Command

    /**
     * Command to go back to a specific screen
     * @see restartFlow
     * @see newRootChain
     * @see Router.backToScreen
     */
    public data class BackToScreen(
        val id: Int
    ) : Command

    /**
     * Command to go to the provided link.
     * @see Router.navToFlow
     */
    public data class navToGraph(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null
    ) : Command

    /**
     * Command to go to the local link in current flow
     * See structure of flow [FeaturesGraph]
     * @see Router.navToLocal
     */
    public data class navLocal(
        val id: Int,
        val bundle: Bundle? = null
    ) : Command

    /**
     * Command to restart flow. Clean current backstack and go new flow
     * @see Router.restartFlow
     */
    public data class restartFlow(
        val rootLink: String,
        val navOptions: NavOptions? = null
    ) : Command

    /**
     * Command to add new flow to existing backstack
     * @see Router.newRootChainFlow
     */
    public data class newRootChain(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null
    ) : Command

    /**
     * Command that performs an action without navigating.
     * This will be used to pass out results from feature flows
     */
    public data class Finish<Result : Parcelable>(val result: Result) : Command
}
