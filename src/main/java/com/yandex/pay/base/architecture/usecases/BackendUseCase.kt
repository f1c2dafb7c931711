package com.yandex.pay.base.architecture.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

/**
 * A backend call on the io dispatcher: params to request, request to response, response to
 * result. A failure at any step comes back as a failed [Result].
 */
public abstract class BackendUseCase<in P, Req, Resp, out R>(
    dispatchers: CoroutineDispatchers,
) : UseCase<P, Result<R>>(dispatchers.io) {

    protected abstract fun transformRequest(params: P): Req

    protected abstract suspend fun performRequest(request: Req): Result<Resp>

    protected abstract fun transformResponse(response: Resp): R

    final override suspend fun run(params: P): Result<R> =
        runCatching { transformRequest(params) }
            .fold(onSuccess = { performRequest(it) }, onFailure = { Result.failure(it) })
            .mapCatching { transformResponse(it) }
}
