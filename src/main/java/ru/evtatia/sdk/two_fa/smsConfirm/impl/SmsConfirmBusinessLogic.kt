/*
 * Only Init, Content and Error react to actions; InitialError returns null for every action, so
 * the flow stays there. Steps that show a state often start a second input, such as a code check
 * or a new session. The screen's answer and the backend result race, and the first one to yield a
 * step cancels the other.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State

/**
 * Hands a state and an action to the matching Handle* step; other pairs leave the state as it is.
 */
internal class SmsConfirmBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (SmsConfirm.Effect) -> Unit,
    val interactor: SmsConfirmInteractor,
) : (State, Action) -> Out<State, Action>? {

    override fun invoke(state: State, action: Action): Out<State, Action>? = when (state) {
        is State.Init -> when (action) {
            is Action.SessionStarted -> Out(State.Content(state.processId, action.session)) {
                input { handleInitShowContentState(this@Out) }
            }
            is Action.Failed -> Out(State.InitialError(state.processId, action.failure)) {
                input { handleInitShowInitialErrorState(this@Out) }
            }
            else -> null
        }
        is State.Content -> when (action) {
            // Help keeps the state: the step restarts, which cancels the earlier wait on the
            // screen, then shows help and shows the state again. Content reacts to no other
            // action.
            Action.HelpClicked -> Out(state) {
                input { handleContentShowHelp(); null }
                input { handleContentShowState(this@Out) }
            }
            else -> null
        }
        is State.Error -> when (action) {
            is Action.CodeChanged -> Out(State.Content(state.processId, state.session)) {
                input { handleErrorShowContentState(this@Out) }
                input { handleErrorCheckCode(action, state) }
            }
            Action.NewSessionClicked -> Out(State.Init(state.processId)) {
                input { handleErrorShowInitState(this@Out) }
                input { handleErrorStartAuthSession(state) }
            }
            Action.HelpClicked -> Out(state) {
                input { handleErrorShowHelp(); null }
                // Here the state is shown directly rather than through a Handle* call.
                input { showState(state) }
            }
            else -> null
        }
        is State.InitialError -> null
    }
}
