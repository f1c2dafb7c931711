/*
 * States carry the processId throughout, and Content and Error also keep the session, so the
 * code's allowed length survives a wrong code.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * Contract of the SMS confirmation step of the 2FA flow.
 */
internal interface SmsConfirm {

    sealed interface State {
        data class Init(val processId: String) : State
        data class Content(val processId: String, val session: Session) : State
        data class Error(val processId: String, val session: Session) : State
        /**
         * Only InitialError holds a Failure, and the logic moves no further from it.
         */
        data class InitialError(val processId: String, val failure: Failure) : State
    }

    /** An auth session: the code sent by SMS has a length within [codeLength]. */
    data class Session(val codeLength: IntRange)

    sealed interface Action {
        data class CodeChanged(val code: String) : Action
        /**
         * Starts Content from Init with the session's code length, for example 4..6.
         */
        data class SessionStarted(val session: Session) : Action
        data class Failed(val failure: Failure) : Action
        data object HelpClicked : Action
        data object NewSessionClicked : Action
    }

    sealed interface Effect {
        data object ShowHelp : Effect
    }
}
