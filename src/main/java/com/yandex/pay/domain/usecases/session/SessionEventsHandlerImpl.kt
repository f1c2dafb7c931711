/*
 * Runs the session's start and finish events, which bind and unbind the middlewareBinder. start
 * runs its events at most once per instance, guarded by an atomic flag, while finish runs its
 * events on every call.
 */
package com.yandex.pay.domain.usecases.session

import com.yandex.pay.base.core.contracts.ISessionEventsHandler
import com.yandex.pay.base.data.middleware.MiddlewareBinder
import com.yandex.pay.core.di.scopes.SessionScope
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Обработчик событий старта/завершения сессии
 *
 * @property middlewareBinder биндер мидлваров
 */
@SessionScope
internal class SessionEventsHandlerImpl @Inject constructor(
    private val middlewareBinder: MiddlewareBinder,
) : ISessionEventsHandler {

    private val doOnceFlag = AtomicBoolean(false)

    private val startEvents: List<() -> Any> = listOf(
        middlewareBinder::bind,
    )

    private val finishEvents: List<() -> Any> = listOf(
        middlewareBinder::unbind,
    )

    override fun start() {
        // compareAndSet lets only the first caller through, even across threads. finish never
        // resets the flag, so a later start does nothing.
        if (!doOnceFlag.compareAndSet(false, true)) return
        startEvents.forEach { it() }
    }

    override fun finish() {
        // There is no guard here, so unbind runs on each call, even if start never ran.
        finishEvents.forEach { it() }
    }
}
