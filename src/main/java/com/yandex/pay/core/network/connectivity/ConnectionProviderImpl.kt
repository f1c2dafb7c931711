/*
 * Reports connectivity in two ways. isNetworkAvailable asks the system about the current default
 * network on every call. state changes only between startObserve and stopObserve, through the
 * registered callback.
 */
package com.yandex.pay.core.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ConnectionProviderImpl(context: Context) : NetworkConnectionObserver, NetworkConnection {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val mutableState = MutableStateFlow(NetworkConnection.State.Initial)

    override val state: StateFlow<NetworkConnection.State> = mutableState

    /**
     * Guarded by the synchronized start and stop, so the callback is registered at most once and
     * unregistered only while registered.
     */
    private var observing = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mutableState.value = NetworkConnection.State.Available
        }

        override fun onLost(network: Network) {
            mutableState.value = NetworkConnection.State.Lost
        }
    }

    override fun isNetworkAvailable(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        // True only when a default network exists and declares internet capability; a missing
        // network or missing capabilities gives false.
        return connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    @Synchronized
    override fun startObserve() {
        if (observing) return
        observing = true
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    @Synchronized
    override fun stopObserve() {
        if (!observing) return
        // state keeps its last value after stopping; it does not go back to Initial.
        observing = false
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
