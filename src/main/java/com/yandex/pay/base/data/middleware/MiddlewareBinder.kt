/*
 * Owns one coroutine scope for all of the session's middlewares. bind replaces that scope and
 * starts every middleware on the new one, and unbind cancels it. Both are synchronized, so
 * concurrent calls cannot leave two scopes running.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Runs the session's middlewares on one scope from bind until unbind.
 */
@SessionScope
internal class MiddlewareBinder @Inject constructor(
    private val middlewares: Set<@JvmSuppressWildcards Middleware>,
    private val dispatchers: CoroutineDispatchers,
) {
    private var scope: CoroutineScope? = null

    @Synchronized
    fun bind() {
        // SupervisorJob keeps one child's failure from cancelling the other middlewares'
        // coroutines.
        val newScope = CoroutineScope(SupervisorJob() + dispatchers.default)
        // A second bind cancels the first scope, so the middlewares never run twice at once.
        scope?.cancel()
        scope = newScope
        middlewares.forEach { it.bindOnScope(newScope) }
    }

    @Synchronized
    fun unbind() {
        // Before any bind, or when called a second time, this only sets null.
        scope?.cancel()
        scope = null
    }
}
