/*
 * Small callback contracts: two cover a payment session's start and end, and one covers
 * performance logging around app start and screen orientation.
 */
package com.yandex.pay.base.core.contracts

import android.content.res.Configuration

/**
 * Start and finish of a payment session, as the session's owner reports them.
 */
public interface ISessionLifecycleObserver {
    public fun onSessionCreate()
    public fun onSessionDelete()
}

/**
 * What a session does when it starts and when it finishes.
 */
public interface ISessionEventsHandler {
    public fun start()
    public fun finish()
}

public interface IPerfomanceLogger {
    public fun markAppStartComplete()
    public fun startOrientationTracking()
    public fun stopOrientationTracking()
    public fun updateConfiguration(configuration: Configuration)
}
