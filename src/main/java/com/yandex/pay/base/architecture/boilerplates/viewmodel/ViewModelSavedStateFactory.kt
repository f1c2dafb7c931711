/*
 * Bridges an adapted factory function into the AndroidX saved-state factory. The base class
 * prepares a handle for each key, and create passes that handle to the function.
 */
package com.yandex.pay.base.architecture.boilerplates.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Creates view models through [factory], with a handle saved in [owner]'s registry and filled
 * from [defaultArgs] at first.
 */
public class ViewModelSavedStateFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val factory: (SavedStateHandle) -> ViewModel,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The function must return an instance of modelClass, because this cast is not checked at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        factory(handle) as T
}
