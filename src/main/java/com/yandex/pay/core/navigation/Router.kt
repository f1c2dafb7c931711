package com.yandex.pay.core.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavOptions

/**
 * Provides an interface for navigating to each of the flow [FeaturesGraph] at the module level.
 * Each flow will have its own navigation graph, which can be obtained via the [FeaturesGraph] interface.
 */
public interface Router {

    /**
     * The method allows you to navigate to a local Feature Module flow.
     * @param key - Interface of internal navigation. It should be unique to the flow.
     * @param arg - Input arguments for flow navigation.
     * @param navOptions - Navigation parameters.
     * Here you can specify:
     *  - popUpTo - clean the backstack;
     *  - restoreState - whether to open the last state instead of the main screen;
     *  - enter animation, exit animation, popenter animation, popexit animation, animations will affect the
     * transition to the new flow (not to the new screen inside flow), so they must be constant for the same transitions.
     *
     * @see newRootChainFlow
     * @see restartFlow
     */
    public fun navToFlow(
        key: Class<out FeaturesGraph>,
        arg: String? = null,
        navOptions: NavOptions? = null
    )

    /**
     * The method allows you to navigate to a local Feature Module flow. This won't clear the previous flow from the backstack
     * and retains the transition parameters between screens in the new NavHostController. This could be useful for two things:
     * 1. When you need to start another flow (for example, an auth module on top of the previous one).
     * 2. When you need to reopen a flow and keep the current transition parameters from the previous module
     *
     *@param key - Interface of internal navigation. It should be unique to the flow.
     *@param arg - Input arguments for flow navigation.
     *@param navOptions - Navigation parameters.
     *Here you can specify:
     * - popUpTo - clean the backstack;
     * - restoreState - whether to open the last state instead of the main screen;
     * - enter animation, exit animation, popenter animation, popexit animation, animations will affect the
     * transition to the new flow (not to the new screen inside flow), so they must be constant for the same transitions.
     *
     *
     * @see navToFlow
     * @see restartFlow
     */
    public fun newRootChainFlow(
        key: Class<out FeaturesGraph>,
        arg: String? = null,
        navOptions: NavOptions? = null
    )

    /**
     * The method allows you to navigate to a local Feature Module flow with clear backstack.
     *
     *@param key - Interface of internal navigation. It should be unique to the flow.
     *@param navOptions - Navigation parameters.
     * Here you can specify:
     *  - popUpTo - clean the backstack;
     *  - restoreState - whether to open the last state instead of the main screen;
     *  - enter animation, exit animation, popenter animation, popexit animation, animations will affect the
     * transition to the new flow (not to the new screen inside flow), so they must be constant for the same transitions.
     *
     *
     *  @see newRootChainFlow
     *  @see navToFlow
     */
    public fun restartFlow(
        key: Class<out FeaturesGraph>,
        navOptions: NavOptions? = null
    )

    /**
     *  Method for navigation to a local route inside [FeaturesGraph].
     *
     *  @param id NavDestination id from navigation graph
     *  @param bundle Bundle arguments for destination
     *  @param navOptions Navigation parameters.
     *          Here you can specify:
     *           - popUpTo - clean the backstack;
     *           - restoreState - whether to open the last state instead of the main screen;
     *           - enter animation, exit animation, popenter animation, popexit animation, animations will affect the
     *          transition to the new flow (not to the new screen inside flow), so they must be constant for the same transitions.
     *
     *  @see FeaturesGraph
     */
    public fun navToLocal(
        id: Int,
        bundle: Bundle? = null,
        navOptions: NavOptions? = null,
    )

    /**
     *  Method return result from feature flow
     *
     *  @see navLocal
     *  @see FeaturesGraph
     */
    public fun finish(result: Parcelable)

    /**
     *  Method return to previous navDestination from current flow
     *
     *  @see navLocal
     *  @see FeaturesGraph
     */
    public fun goBack()

    /**
     *  Method for behavior Screen-A -> Screen-B -> Screen-C -> backToScreen(id = Screen-A) returns to Screen-A
     *
     *  @param id NavDestination id from navigation graph
     *
     *  @see navLocal
     *  @see FeaturesGraph
     */
    public fun backToScreen(id: Int)
}
