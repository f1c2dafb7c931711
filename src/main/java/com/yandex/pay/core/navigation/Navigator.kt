/*
 * Takes one call per command; BaseRouterImpl makes these calls on the main thread, in the order
 * the commands were given.
 */
package com.yandex.pay.core.navigation

/**
 * Carries out the [Command]s that the router hands over.
 */
public interface Navigator {
    public fun applyCommand(command: Command)
}
