package ru.evtatia.sdk.march

import kotlinx.coroutines.flow.Flow

/**
 * What the runtime hands to a business logic and its inputs: [showState] shows a state and returns
 * the action the screen answers with, [showEffect] shows a one-off effect, [source] feeds a flow's
 * actions to the business logic.
 */
class Scope<in S, A, in E> internal constructor(
    val showState: suspend (S) -> A,
    val showEffect: suspend (E) -> Unit,
    val source: (Flow<A>) -> Unit,
)
