/*
 * Base for in-memory stores that hold one value: each subclass fixes the type and the starting
 * value, readers observe stateFlow, and writers go through reduce.
 */
package com.yandex.pay.base.core.repositories

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds one state; reduce replaces it atomically with what the reducer makes of the current one.
 */
public abstract class StateRepository<S>(initial: S) {

    private val mutableStateFlow = MutableStateFlow(initial)

    public val stateFlow: StateFlow<S> = mutableStateFlow.asStateFlow()

    public fun reduce(reducer: (S) -> S) {
        // MutableStateFlow.update may run the reducer more than once when writes race, so a
        // reducer should only compute the new state and have no side effects.
        mutableStateFlow.update(reducer)
    }
}
