/*
 * Two shapes of view model factory sit under one sealed parent: one needs no arguments and one
 * takes a SavedStateHandle. toFactoryAdapter turns either shape into a single function of the
 * handle for ViewModelSavedStateFactory, and a factory with no arguments simply ignores the
 * handle. Because the parent is sealed, the when inside needs no else branch.
 */
package com.yandex.pay.base.architecture.boilerplates.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A view model's assisted factory: it either needs nothing at creation or the saved state handle.
 */
public sealed interface IViewModelFactory<out VM : ViewModel> {

    public interface IEmptyArgsViewModelFactory<out VM : ViewModel> : IViewModelFactory<VM> {
        public fun create(): VM
    }

    public interface ISavedStateHandleViewModelFactory<out VM : ViewModel> : IViewModelFactory<VM> {
        public fun create(savedStateHandle: SavedStateHandle): VM
    }

    /**
     * The creation function that [ViewModelSavedStateFactory] takes.
     */
    public fun toFactoryAdapter(): (SavedStateHandle) -> VM = { savedStateHandle ->
        when (this) {
            is IEmptyArgsViewModelFactory -> create()
            is ISavedStateHandleViewModelFactory -> create(savedStateHandle)
        }
    }
}
