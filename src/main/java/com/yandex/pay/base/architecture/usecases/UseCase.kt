/*
 * Base for suspend use cases: run executes on the dispatcher given at construction, and execute
 * resumes in the caller's context afterwards.
 */
package com.yandex.pay.base.architecture.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

public abstract class UseCase<in P, out R>(
    private val dispatcher: CoroutineDispatcher,
) {
    protected abstract suspend fun run(params: P): R

    /**
     * Runs [run] on the use case's dispatcher.
     */
    public suspend fun execute(params: P): R = withContext(dispatcher) { run(params) }
}
