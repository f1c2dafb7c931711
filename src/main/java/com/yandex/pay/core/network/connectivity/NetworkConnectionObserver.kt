/*
 * Start and stop bracket the period in which connectivity changes reach state.
 */
package com.yandex.pay.core.network.connectivity

/**
 * Starts and stops listening to the system's network changes that [NetworkConnection.state] reports.
 */
public interface NetworkConnectionObserver {
    public fun startObserve()

    public fun stopObserve()
}
