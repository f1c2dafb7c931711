/*
 * Maps the entry point's state and action to the next step; pairs that are not listed return null
 * and change nothing.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.Action
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.State

internal class EntryPointBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (EntryPoint.Effect) -> Unit,
    @Suppress("UNUSED_PARAMETER") source: (Flow<Action>) -> Unit,
    private val interactor: EntryPointInteractor,
) : (State, Action) -> Out<State, Action>? {

    /**
     * Loaded content keeps the Init state and only emits OpenContent. Its input returns null, so
     * no further action follows.
     */
    override fun invoke(state: State, action: Action): Out<State, Action>? = when {
        state is State.Init && action is Action.ContentLoaded ->
            Out(state) { input { showEffect(EntryPoint.Effect.OpenContent); null } }
        state is State.Init && action is Action.Failed ->
            Out(State.InitialError(state.processId, action.failure)) { input { showState(this@Out.state) } }
        // Retry shows Init and loads content at once. Whichever input returns first moves the flow
        // on, and the new step cancels the other. Here state is still the InitialError, whose
        // processId is reused.
        state is State.InitialError && action is Action.Retry ->
            Out(State.Init(state.processId)) {
                input { showState(this@Out.state) }
                input { interactor.getContent(state.processId) }
            }
        else -> null
    }
}
