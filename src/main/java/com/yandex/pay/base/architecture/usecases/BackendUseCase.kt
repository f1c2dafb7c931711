/*
 * Base of the backend use cases. Each subclass supplies the three step functions, and execute runs
 * them in order inside a single switch to the io dispatcher.
 */
package com.yandex.pay.base.architecture.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext

/**
 * A backend call on the io dispatcher: params to request, request to response, response to
 * result. A failure at any step comes back as a failed [Result]. [execute] returns [Result] by its
 * own type, not through a generic one, so that the use case interfaces it implements read it right.
 */
public abstract class BackendUseCase<in P, Req, Resp, out R>(
    dispatchers: CoroutineDispatchers,
) {
    private val dispatcher = dispatchers.io

    protected abstract fun transformRequest(params: P): Req

    protected abstract suspend fun performRequest(request: Req): Result<Resp>

    protected abstract fun transformResponse(response: Resp): R

    /**
     * runCatching guards the request transform, and a failed Result from performRequest passes
     * through as it is. mapCatching wraps a throwing response transform. An exception thrown by
     * performRequest itself is not caught by this chain.
     */
    public suspend fun execute(params: P): Result<R> = withContext(dispatcher) {
        runCatching { transformRequest(params) }
            .fold(onSuccess = { performRequest(it) }, onFailure = { Result.failure(it) })
            .mapCatching { transformResponse(it) }
    }
}
