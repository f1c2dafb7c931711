/*
 * Runs SmsConfirmBusinessLogic inside a RuntimeViewModel with a hand-made interactor, recording
 * every state the model shows and every interactor call with its arguments. checkCode always
 * answers Failed, and startAuthSession always answers SessionStarted with a session accepting
 * codes of 4 to 6 digits. Both yield first, so their answers come on a later loop. A state given
 * to init is recorded only if something shows it, which is why most expected lists start after it.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import android.os.Looper
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State

@RunWith(RobolectricTestRunner::class)
class SmsConfirmBusinessLogicTest {

    private val session = SmsConfirm.Session(codeLength = 4..6)
    private val calls = mutableListOf<String>()
    private val shown = mutableListOf<State>()

    private val interactor = object : SmsConfirmInteractor {
        override suspend fun checkCode(code: String, codeLength: IntRange): Action {
            calls += "checkCode $code $codeLength"
            yield()
            return Action.Failed(Failure())
        }

        override suspend fun startAuthSession(processId: String): Action {
            calls += "startAuthSession $processId"
            yield()
            return Action.SessionStarted(session)
        }
    }

    /** Starts a runtime in [state] whose first input answers [action]; the interactor answers on the next loop. */
    private fun run(state: State, action: Action) =
        RuntimeViewModel<State, Action, SmsConfirm.Effect>(
            name = "SmsConfirm",
            init = { Out(state) { input { action } } },
            businessLogic = { SmsConfirmBusinessLogic(showState, showEffect, interactor) },
        ).apply {
            // observeForever needs no lifecycle owner and records each state as it is shown.
            states.observeForever { shown += it }
            // One idle is enough for the first input and for the answer that follows the
            // interactor's single yield.
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun theScreensCodeInErrorIsCheckedAgainstTheSessionCodeLength() {
        val error = State.Error("p1", session)
        val model = RuntimeViewModel<State, Action, SmsConfirm.Effect>(
            name = "SmsConfirm",
            init = { Out(error) { input { showState(state) } } },
            businessLogic = { SmsConfirmBusinessLogic(showState, showEffect, interactor) },
        )
        model.states.observeForever { shown += it }

        // Four digits lie inside 4..6, and the call records the session's own range rather than a
        // fixed length.
        model.answer(Action.CodeChanged("1234"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(error, State.Content("p1", session)), shown)
        assertEquals(listOf("checkCode 1234 4..6"), calls)
    }

    @Test
    fun newSessionFromErrorShowsInitThenTheStartedSession() {
        run(State.Error("p1", session), Action.NewSessionClicked)

        // Init is shown before the session is asked for, then Content once startAuthSession
        // answers.
        assertEquals(listOf(State.Init("p1"), State.Content("p1", session)), shown)
        assertEquals(listOf("startAuthSession p1"), calls)
    }

    @Test
    fun helpShowsTheEffectAndKeepsTheState() {
        for (state in listOf(State.Content("p1", session), State.Error("p1", session))) {
            // shown is shared by both rounds, so each round starts empty.
            shown.clear()
            val model = run(state, Action.HelpClicked)

            assertEquals(SmsConfirm.Effect.ShowHelp, model.effects.value)
            assertEquals(listOf(state), shown)
        }
    }

    @Test
    fun initShowsContentOrInitialError() {
        val failure = Failure()
        run(State.Init("p1"), Action.SessionStarted(session))
        run(State.Init("p1"), Action.Failed(failure))

        assertEquals(listOf(State.Content("p1", session), State.InitialError("p1", failure)), shown)
    }

    @Test
    fun anUnmatchedPairChangesNothing() {
        val model = run(State.InitialError("p1", Failure()), Action.CodeChanged("1234"))

        // InitialError with CodeChanged is handled by no case: nothing is shown, no effect is sent
        // and the interactor is not called.
        assertEquals(emptyList<State>(), shown)
        assertEquals(null, model.effects.value)
        assertEquals(emptyList<String>(), calls)
    }
}
