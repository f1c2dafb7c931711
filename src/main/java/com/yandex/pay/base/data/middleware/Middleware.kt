/*
 * Contract for a session-long background reaction that launches on a given scope and returns the
 * Job it started.
 */
package com.yandex.pay.base.data.middleware

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A session-long reaction, started on the session's scope.
 */
internal interface Middleware {
    fun bindOnScope(scope: CoroutineScope): Job
}
