/*
 * Exposes connectivity both as a flow of Initial, Available and Lost and as a one-off availability
 * check.
 */
package com.yandex.pay.core.network.connectivity

import kotlinx.coroutines.flow.StateFlow

public interface NetworkConnection {
    /**
     * Initial until the first change is observed.
     */
    public val state: StateFlow<State>

    public fun isNetworkAvailable(): Boolean

    public enum class State {
        Initial,
        Available,
        Lost,
    }
}
