/*
 * Turns network connectivity into a one-flag state. The connection observer is started when the
 * view model is built and stopped in `onCleared`. Meanwhile, every connection state is reduced to
 * `isNetworkLost`. It has no side effects and takes no arguments, being built through the
 * empty-args assisted factory.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Listens to the network for as long as it lives, and tells when the connection is lost.
 */
public class NetworkSnackBarViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: Router,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val networkConnection: NetworkConnection,
) : BaseViewModel<NetworkSnackBarState, Nothing>(NetworkSnackBarState(isNetworkLost = false), storeConfig, router) {

    init {
        // `startObserve` is paired with `stopObserve` in `onCleared`, so observing spans this view
        // model's life.
        networkConnectionObserver.startObserve()
        // Only `State.Lost` counts as lost, and any other connection state clears the flag.
        intent {
            networkConnection.state.collect { connection ->
                reducer { NetworkSnackBarState(isNetworkLost = connection == NetworkConnection.State.Lost) }
            }
        }
    }

    override fun onCleared() {
        networkConnectionObserver.stopObserve()
        super.onCleared()
    }

    @AssistedFactory
    public interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<NetworkSnackBarViewModel>
}

/**
 * The initial state has the flag false, so no snackbar shows until a `Lost` state arrives.
 */
public data class NetworkSnackBarState(val isNetworkLost: Boolean)
