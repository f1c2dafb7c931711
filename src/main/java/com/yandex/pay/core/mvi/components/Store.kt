/*
 * Implements a small MVI store. A view model creates a Store with store(), the view collects its
 * stateFlow and sideEffectFlow, and callers run intent blocks that read state, apply reducers and
 * post side effects through an IntentContext. Intents launch in the owner's scope on the config's
 * dispatcher. Reducers replace the state under the store's lock, and side effects pass through a
 * buffered channel.
 */
package com.yandex.pay.core.mvi.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Holds a screen's state and the one-off side effects for its view.
 */
public class Store<S : Any, E : Any> internal constructor(
    initialState: S,
    private val scope: CoroutineScope,
    private val config: StoreConfig,
) {
    /**
     * Only reduce writes here; stateFlow exposes it read-only.
     */
    private val mutableState = MutableStateFlow(initialState)
    public val stateFlow: StateFlow<S> = mutableState.asStateFlow()

    // Buffered until a view collects them; each effect reaches one collector once.
    private val sideEffects = Channel<E>(Channel.BUFFERED)
    public val sideEffectFlow: Flow<E> = sideEffects.receiveAsFlow()

    internal fun launchIntent(block: suspend IntentContext<S, E>.() -> Unit) {
        // Each intent is its own coroutine, so two intents can interleave at their suspension
        // points, and cancelling the scope stops all of them.
        scope.launch(config.intentDispatcher) { IntentContext(this@Store).block() }
    }

    internal fun reduce(block: StateContext<S>.() -> S) {
        // Serialized, so a reducer always sees the result of the one before it.
        synchronized(this) {
            val current = mutableState.value
            // The block's return value replaces the state. For example, returning state.copy(count
            // = state.count + 1) from count 2 stores 3. Returning an equal state emits nothing,
            // because StateFlow skips equal values.
            mutableState.value = object : StateContext<S> {
                override val state: S = current
            }.block()
        }
    }

    /**
     * When the channel's buffer is full, this suspends the posting intent until a collector takes
     * an effect.
     */
    internal suspend fun postSideEffect(sideEffect: E) {
        sideEffects.send(sideEffect)
    }
}

/**
 * Lets intent and observe reach a screen's store through its holder.
 */
public interface StoreHost<S : Any, E : Any> {
    public val store: Store<S, E>
}

public interface StateContext<S : Any> {
    public val state: S
}

/**
 * Receiver of an intent block: the current state, reducers and side effects of one store.
 */
public class IntentContext<S : Any, E : Any> internal constructor(
    private val store: Store<S, E>,
) : StateContext<S> {
    /**
     * Read on each access, so after a suspension it can already reflect other intents' reducers.
     */
    override val state: S
        get() = store.stateFlow.value

    public fun reducer(block: StateContext<S>.() -> S) {
        store.reduce(block)
    }

    /**
     * Internal; code outside the module posts through the sideEffect extension instead.
     */
    internal suspend fun postSideEffect(sideEffect: E) {
        store.postSideEffect(sideEffect)
    }
}

/**
 * The store lives in [viewModelScope]: its intents stop when the view model is cleared.
 */
public fun <S : Any, E : Any> ViewModel.store(initialState: S, config: StoreConfig): Store<S, E> =
    Store(initialState, viewModelScope, config)

/**
 * Returns at once; the block runs later in the store's scope on the config's dispatcher.
 */
public fun <S : Any, E : Any> StoreHost<S, E>.intent(block: suspend IntentContext<S, E>.() -> Unit) {
    store.launchIntent(block)
}

/**
 * For reducers written as functions of the state context, e.g. `reducer { context -> ... }` or a
 * reducer object.
 */
public fun <S : Any, E : Any> IntentContext<S, E>.reducer(block: (StateContext<S>) -> S) {
    // Inside this body the member reducer takes precedence, so both forms run the same locked
    // update, with the context passed as the argument.
    reducer { block(this) }
}

/**
 * Suspends while the side-effect buffer is full, just as postSideEffect does.
 */
public suspend fun <S : Any, E : Any> IntentContext<S, E>.sideEffect(sideEffect: E) {
    postSideEffect(sideEffect)
}
