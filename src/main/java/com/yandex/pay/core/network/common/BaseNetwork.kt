/*
 * Sends one HTTP request per call and folds every outcome into a Result. A 2xx code gives the body
 * text. Other codes give an exception built from the error body, or from the code alone. I/O
 * failures give an exception that depends on connectivity. The OkHttp call is enqueued and awaited
 * through a cancellable suspension, and each attempt is logged with its code, or null, and the
 * elapsed time.
 */
package com.yandex.pay.core.network.common

import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.response.error.ErrorResponseDto
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.decode
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal abstract class BaseNetwork(
    baseUrl: String,
    private val client: OkHttpClient,
    private val serializer: Serializer,
    private val connection: NetworkConnection,
    private val logger: RequestsLogger,
) : Network {

    /**
     * The one place that reads [BACKEND_URL_PROPERTY]: when it is set, every backend is reached
     * at that URL instead of its own.
     */
    private val root = (System.getProperty(BACKEND_URL_PROPERTY) ?: baseUrl).toHttpUrl()

    override suspend fun send(method: String, path: String, body: String?): Result<String> {
        // A relative path resolves after the base URL's last slash; for example, api/v1/render
        // against a base ending in /pay/ lands under /pay/. A path that will not resolve throws
        // IllegalStateException instead of returning a failure.
        val request = Request.Builder()
            .url(root.resolve(path) ?: error("bad path $path"))
            .method(method, body?.toRequestBody(JSON))
            .build()
        // Timing starts before the call, so the logged time includes queueing and reading the
        // body.
        val started = System.currentTimeMillis()
        // Only IOException becomes a failure; every other throwable, cancellation included,
        // reaches the caller.
        val answer = try {
            client.newCall(request).await()
        } catch (e: IOException) {
            // A failed attempt is logged with a null code.
            logger.log(request, null, System.currentTimeMillis() - started)
            return Result.failure(
                if (connection.isNetworkAvailable()) {
                    NetworkException.OkHttpCommonException(e)
                } else {
                    NetworkException.MissingNetworkException(e)
                }
            )
        }
        logger.log(request, answer.code, System.currentTimeMillis() - started)
        // For example, 204 succeeds with an empty body, while 301 or 404 goes to failureOf.
        return if (answer.code in 200..299) Result.success(answer.body) else Result.failure(failureOf(answer))
    }

    /**
     * An error body of the API gives its details; any other body leaves only the code.
     */
    private fun failureOf(answer: Answer): NetworkException {
        // runCatching turns any decoding error into a plain code failure; for example, a 502 whose
        // body fails to decode gives BadCodeException(502).
        val dto = runCatching { serializer.decode<ErrorResponseDto>(answer.body) }.getOrNull()
            ?: return NetworkException.BadCodeException(answer.code)
        return NetworkException.YPayApiException(answer.code, dto.toDetails())
    }

    /**
     * Keeps the code and body text read before the response is closed, so no OkHttp Response
     * outlives the callback.
     */
    private class Answer(val code: Int, val body: String)

    /**
     * The body is read on OkHttp's thread, so the caller's dispatcher never blocks.
     */
    private suspend fun Call.await(): Answer = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        /**
         * Cancelling the coroutine cancels the call; the later onFailure resume is then ignored,
         * since a cancelled continuation drops resumes.
         */
        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val answer = try {
                    // use closes the response even when reading throws, and a missing body becomes
                    // an empty string.
                    response.use { Answer(it.code, it.body?.string().orEmpty()) }
                } catch (e: IOException) {
                    continuation.resumeWithException(e)
                    // Returning here keeps the continuation from being resumed twice.
                    return
                }
                continuation.resume(answer)
            }
        })
    }

    companion object {
        /** The system property that points every backend at one URL, e.g. a stand-in's. */
        const val BACKEND_URL_PROPERTY = "ypay.backend.url"

        /**
         * Every request body goes out as UTF-8 JSON.
         */
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
