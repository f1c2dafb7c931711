/*
 * Builds the entry-point model through EntryPointViewModelFactory, with process p1 and a scripted
 * interactor, and checks the states and effects it shows. The first load runs while the model is
 * created, so its result is visible without idling. Retry loads again and, on ContentLoaded, ends
 * in Init with the OpenContent effect. After the activity's state is saved in error, a model built
 * from that Bundle starts in InitialError with the same process and failure message and never asks
 * the interactor.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.Failure

@RunWith(RobolectricTestRunner::class)
class EntryPointViewModelFactoryTest {

    /**
     * Answers getContent with the scripted actions in order; after the last it suspends until
     * cancelled, so a load beyond the script never produces an action.
     */
    private class FakeInteractor(vararg answers: EntryPoint.Action) : EntryPointInteractor {
        private val answers = answers.toMutableList()
        val asked = mutableListOf<String>()
        override suspend fun getContent(processId: String): EntryPoint.Action {
            asked += processId
            return answers.removeFirstOrNull() ?: awaitCancellation()
        }
    }

    private fun model(activity: ComponentActivity, interactor: EntryPointInteractor) =
        ViewModelProvider(activity, EntryPointViewModelFactory(Config("p1"), interactor, activity))
            .get(RuntimeViewModel::class.java) as RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>

    @Test
    fun aFailedLoadShowsTheErrorAndTheScreensRetryLoadsAndOpensTheContent() {
        val failure = Failure("no network")
        val interactor = FakeInteractor(EntryPoint.Action.Failed(failure), EntryPoint.Action.ContentLoaded)
        val model = model(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), interactor)
        assertEquals(EntryPoint.State.InitialError("p1", failure), model.states.value)
        assertEquals(null, model.effects.value)

        model.answer(EntryPoint.Action.Retry)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(EntryPoint.State.Init("p1"), model.states.value)
        assertEquals(EntryPoint.Effect.OpenContent, model.effects.value)
        // One load at creation and one for Retry, both for p1.
        assertEquals(listOf("p1", "p1"), interactor.asked)
    }

    @Test
    fun failureIsSavedAndARecreatedModelStartsInItWithoutAsking() {
        val first = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val failure = Failure("no network")
        val firstModel = model(first.get(), FakeInteractor(EntryPoint.Action.Failed(failure)))
        assertEquals(EntryPoint.State.InitialError("p1", failure), firstModel.states.value)

        val saved = Bundle()
        first.saveInstanceState(saved)
        val interactor = FakeInteractor()
        val model = model(Robolectric.buildActivity(ComponentActivity::class.java).setup(saved).get(), interactor)

        val state = model.states.value as EntryPoint.State.InitialError
        assertEquals("p1", state.processId)
        assertEquals("no network", state.failure.message)
        assertEquals(emptyList<String>(), interactor.asked)
    }
}
