/*
 * Adapts ISessionLifecycleObserver to ISessionEventsHandler by forwarding each lifecycle callback
 * to a single handler call.
 */
package com.yandex.pay.domain.usecases.session

import com.yandex.pay.base.core.contracts.ISessionEventsHandler
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver
import javax.inject.Inject

/**
 * Starts the session's events when the session is created and finishes them when it is removed.
 */
internal class SessionLifecycleObserverImpl @Inject constructor(
    private val sessionEventsHandler: ISessionEventsHandler,
) : ISessionLifecycleObserver {

    /**
     * Forwards every call with no state or guard, so a repeated create reaches the handler each
     * time.
     */
    override fun onSessionCreate() = sessionEventsHandler.start()

    override fun onSessionDelete() = sessionEventsHandler.finish()
}
