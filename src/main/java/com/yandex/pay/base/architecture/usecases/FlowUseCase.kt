/*
 * Base for use cases that return a flow. The run call happens on the caller's thread, while flowOn
 * makes the flow's emissions happen on the given dispatcher.
 */
package com.yandex.pay.base.architecture.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

public abstract class FlowUseCase<in P, out R>(
    private val dispatcher: CoroutineDispatcher,
) {
    protected abstract fun run(params: P): Flow<R>

    /**
     * The flow of [run], produced on the use case's dispatcher.
     */
    public fun execute(params: P): Flow<R> = run(params).flowOn(dispatcher)
}

/**
 * Shortcut for use cases that take no parameters.
 */
public fun <R> FlowUseCase<Unit, R>.execute(): Flow<R> = execute(Unit)

@JvmName("executeUseCase")
public fun <R> execute(useCase: FlowUseCase<Unit, R>): Flow<R> = useCase.execute(Unit)
