/*
 * Ties a store's output to a lifecycle: while the owner is at least started, two child coroutines
 * collect the state flow and the side-effect flow and pass each value to its callback.
 */
package com.yandex.pay.core.mvi.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Delivers states and side effects while [lifecycleOwner] is started; side effects posted in
 * between wait for the next start.
 */
public fun <S : Any, E : Any> StoreHost<S, E>.observe(
    lifecycleOwner: LifecycleOwner,
    onState: (S) -> Unit,
    onSideEffect: (E) -> Unit,
) {
    lifecycleOwner.lifecycleScope.launch {
        // Below STARTED both collectors are cancelled, and on the next start they are relaunched,
        // so onState first gets the current state again.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A collect on these flows does not end by itself, so each needs its own coroutine for
            // both to run side by side.
            launch { store.stateFlow.collect { onState(it) } }
            launch { store.sideEffectFlow.collect { onSideEffect(it) } }
        }
    }
}
