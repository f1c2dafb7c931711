/*
 * ViewModel that builds and exposes the MVI store from the initial state and config, and holds the
 * router used for navigation.
 */
package com.yandex.pay.core.mvi

import androidx.lifecycle.ViewModel
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.Router

public abstract class BaseViewModel<STATE : Any, SIDE_EFFECT : Any> (
    initialState: STATE,
    storeConfig: StoreConfig,
    public val router: Router,
) : ViewModel(), StoreHost<STATE, SIDE_EFFECT> {

    /**
     * Provides access to the [Store] associated with the current ViewModel.
     */
    override val store: Store<STATE, SIDE_EFFECT> = store(initialState, storeConfig)

    /**
     * Called by BaseFragment's back-press callback; subclasses may override to replace plain back
     * navigation.
     */
    public open fun onBackPressed() {
        router.goBack()
    }
}
