/*
 * Checks that the network snackbar view model watches connectivity only between its creation and
 * its clearing, and that its isNetworkLost state follows the connection flow. One fake serves as
 * both the connection and its observer and records start and stop through a flag. The view model
 * is obtained through a real ViewModelStore, so clearing the store runs its cleanup.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavOptions
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkSnackBarViewModelTest {

    /**
     * Passed twice to the view model: once as the NetworkConnection whose state it reads, once as
     * the observer it starts and stops. The observing flag records which of those two calls came
     * last.
     */
    private val connection = object : NetworkConnection, NetworkConnectionObserver {
        override val state = MutableStateFlow(NetworkConnection.State.Initial)
        var observing = false
        // Any state but Lost, including Initial, counts as available.
        override fun isNetworkAvailable() = state.value != NetworkConnection.State.Lost
        override fun startObserve() { observing = true }
        override fun stopObserve() { observing = false }
    }

    /**
     * Every navigation call does nothing, because the test only looks at the snackbar state.
     */
    private val router = object : Router {
        override fun navToFlow(key: Class<out FeaturesGraph>, arg: String?, navOptions: NavOptions?) = Unit
        override fun newRootChainFlow(key: Class<out FeaturesGraph>, arg: String?, navOptions: NavOptions?) = Unit
        override fun restartFlow(key: Class<out FeaturesGraph>, navOptions: NavOptions?) = Unit
        override fun navToLocal(id: Int, bundle: Bundle?, navOptions: NavOptions?) = Unit
        override fun finish(result: Parcelable) = Unit
        override fun goBack() = Unit
        override fun backToScreen(id: Int) = Unit
    }

    @Test
    fun `the snackbar state follows the connection while the view model lives`() {
        val store = ViewModelStore()
        // Main.immediate runs intents at once when already on the main thread, and otherwise posts
        // them to the main looper that isLost drains.
        val config = object : StoreConfig { override val intentDispatcher = Dispatchers.Main.immediate }
        val viewModel = ViewModelProvider(store, viewModelFactory {
            initializer { NetworkSnackBarViewModel(config, router, connection, connection) }
        })[NetworkSnackBarViewModel::class.java]
        // Idles the main looper before reading, so work posted after a state change has been
        // applied by the time the value is read.
        val isLost = { shadowOf(Looper.getMainLooper()).idle(); viewModel.store.stateFlow.value.isNetworkLost }

        // Observation starts as soon as the view model is created, before any state is read.
        assertEquals(true, connection.observing)
        assertEquals(false, isLost())
        connection.state.value = NetworkConnection.State.Lost
        assertEquals(true, isLost())
        connection.state.value = NetworkConnection.State.Available
        assertEquals(false, isLost())

        // Clearing the store clears the view model, which must then stop observing.
        store.clear()
        assertEquals(false, connection.observing)
    }
}
