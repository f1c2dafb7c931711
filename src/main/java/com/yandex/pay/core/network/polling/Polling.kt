/*
 * Repeats a request at a fixed interval until the listener accepts an answer or time runs out.
 */
package com.yandex.pay.core.network.polling

import java.util.concurrent.TimeoutException
import kotlin.time.TimeSource
import kotlinx.coroutines.delay

/**
 * Requests and hands each answer to [listener] until it says Done. A failed request ends the
 * polling with its failure; so does the end of the first stage.
 */
internal suspend fun <T> poll(
    options: PollingOptions,
    listener: suspend (T) -> PollingStep,
    request: suspend () -> Result<T>,
): Result<Unit> {
    val start = TimeSource.Monotonic.markNow()
    while (true) {
        val answer = request().getOrElse { return Result.failure(it) }
        // Done is checked before the deadline, so a late final answer still succeeds.
        if (listener(answer) == PollingStep.Done) return Result.success(Unit)
        if (start.elapsedNow() >= options.firstStageExpiration) {
            return Result.failure(TimeoutException("still polling after ${options.firstStageExpiration}"))
        }
        // The interval never grows: with 1 s and a 5 s limit, instant answers give about six
        // requests.
        delay(options.initialInterval)
    }
}
