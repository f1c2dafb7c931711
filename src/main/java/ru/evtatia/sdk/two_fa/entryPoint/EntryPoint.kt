/*
 * Each state keeps the processId so a retry can reload the same process.
 */
package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * Contract of the 2FA entry point: it loads the flow's content, or shows why it could not.
 */
internal interface EntryPoint {

    sealed interface State {
        data class Init(val processId: String) : State
        data class InitialError(val processId: String, val failure: Failure) : State
    }

    sealed interface Action {
        data object ContentLoaded : Action
        /**
         * The failure moves into InitialError, where Retry is the only action that leaves it.
         */
        data class Failed(val failure: Failure) : Action
        data object Retry : Action
    }

    sealed interface Effect {
        data object OpenContent : Effect
    }
}
