/*
 * Lets a screen attach and detach its navigator; BaseRouterImpl implements it alongside the
 * router.
 */
package com.yandex.pay.core.navigation

/**
 * Attaches the screen's [Navigator] while it can navigate; commands given in between wait for it.
 */
public interface NavigatorHolder {
    public fun setNavigator(navigator: Navigator)

    public fun removeNavigator()
}
