/*
 * Holds the current step, one job owning that step's input coroutines, and the deferred a shown
 * state waits on. Actions from inputs, from fed flows, or from answer through a pending showState
 * all pass through dispatch, which asks the business logic for the next step.
 */
package ru.evtatia.sdk.march

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a flow: starts in [init]'s step, hands each action an input returns to the business logic
 * with the current state, and moves to the step it returns (null keeps the current one). A new
 * step cancels the inputs of the previous one.
 */
class RuntimeViewModel<S, A, E>(
    name: String,
    init: () -> Out<S, A>,
    businessLogic: Scope<S, A, E>.() -> (S, A) -> Out<S, A>?,
) : ViewModel() {

    private val shownStates = MutableLiveData<S>()
    val states: LiveData<S> = shownStates

    private val shownEffects = MutableLiveData<E>()
    val effects: LiveData<E> = shownEffects

    private val coroutineName = CoroutineName(name)

    /**
     * Replaced on every showState. An answer with nothing waiting, or a second answer to the same
     * state, is dropped.
     */
    private var pendingAnswer = CompletableDeferred<A>()

    /**
     * Flows given to source are collected in viewModelScope outside any step's job, so they
     * outlive step changes.
     */
    private val scope = Scope<S, A, E>(
        // The screen's answer ([answer]) is the next action; until then, or a new step, the state stays shown.
        showState = { shownStates.value = it; CompletableDeferred<A>().also { pendingAnswer = it }.await() },
        showEffect = { shownEffects.value = it },
        source = { actions -> viewModelScope.launch(coroutineName) { actions.collect(::dispatch) } },
    )

    private val logic = scope.businessLogic()

    private var current: Out<S, A> = init()

    /**
     * Declared before the init block, so its null initializer runs before start assigns the first
     * job.
     */
    private var inputs: Job? = null

    init {
        start(current)
    }

    private fun start(out: Out<S, A>) {
        current = out
        // The job is created lazy so the old step's inputs are cancelled before any new input
        // starts. The new job hangs off viewModelScope rather than the old job, so cancelling the
        // old one from inside its own input leaves the new step running.
        val job = viewModelScope.launch(coroutineName, CoroutineStart.LAZY) {
            out.inputs.forEach { input -> launch { input(scope)?.let(::dispatch) } }
        }
        inputs?.cancel()
        inputs = job
        job.start()
    }

    /** The screen's answer to the state it shows: the pending [Scope.showState] returns [action]. */
    fun answer(action: A) {
        pendingAnswer.complete(action)
    }

    private fun dispatch(action: A) {
        // A null step leaves the current state and its running inputs as they are.
        logic(current.state, action)?.let(::start)
    }
}
