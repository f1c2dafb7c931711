/*
 * Builds the view model for the entry point of the 2FA flow and picks its starting state from a
 * failure saved in the SavedStateHandle. With a saved failure the model starts in InitialError;
 * without one it starts in Init and asks the interactor for content. Actions go to
 * EntryPointBusinessLogic, and a state observer writes any InitialError failure back into the
 * handle.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * Factory for entry point to 2FA flow.
 */
internal class EntryPointViewModelFactory(
    private val config: Config,
    private val interactor: EntryPointInteractor,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        with(handle) {
            // A missing key reads as null, which selects the Init state.
            val failure = get<Failure?>(FAILURE)
            val currentState = failure?.let {
                EntryPoint.State.InitialError(processId = config.processId, failure = it)
            } ?: EntryPoint.State.Init(processId = config.processId)
            return RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>(
                name = ENTRY_POINT,
                init = {
                    Out(currentState) {
                        input { showState(state) }
                        // Content is requested only on a fresh start, so a restored error state
                        // shows the saved failure without loading again.
                        if (currentState is EntryPoint.State.Init) {
                            input { interactor.getContent(processId = config.processId) }
                        }
                    }
                },
                businessLogic = {
                    EntryPointBusinessLogic(
                        showState,
                        showEffect,
                        source,
                        interactor,
                    )
                },
            ).apply {
                // Keep the initial failure so a recreated model starts in the error state
                states.observeForever {
                    when (it) {
                        is EntryPoint.State.InitialError -> set(FAILURE, it.failure)
                        is EntryPoint.State.Init -> Unit
                    }
                }
            } as T
        }
    }

    companion object {
        /**
         * Used as the name of the RuntimeViewModel built above.
         */
        const val ENTRY_POINT = "EntryPoint"
        /**
         * Prefixed with the class name so the key stays distinct from other entries in the same
         * handle.
         */
        private val FAILURE = EntryPointViewModelFactory::class.java.name + ".failure"
    }

}
