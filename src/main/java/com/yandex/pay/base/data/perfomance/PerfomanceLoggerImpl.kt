/*
 * Measures activity start-up time from the moment the activity graph creates this logger.
 * Orientation tracking is an on/off state that configuration updates fill in, and the log line
 * reports whatever orientation is stored when the mark is made.
 */
package com.yandex.pay.base.data.perfomance

import android.content.res.Configuration
import android.os.SystemClock
import android.util.Log
import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.core.di.scopes.ActivityScope
import javax.inject.Inject

/**
 * Logs how long the payment activity took from its start to its first content, once, with the
 * orientation the activity had then while orientation is tracked.
 */
@ActivityScope
internal class PerfomanceLoggerImpl @Inject constructor() : IPerfomanceLogger {

    /**
     * Set at construction, so the measured interval starts when the activity scope first creates
     * this logger.
     */
    private val startedAt = SystemClock.elapsedRealtime()

    @Volatile
    private var isMarked = false

    // Null while orientation is not tracked.
    @Volatile
    private var orientation: Int? = null

    override fun markAppStartComplete() {
        // isMarked is set before logging, so a later call that sees it returns early.
        if (isMarked) return
        isMarked = true
        // With tracking off the line shows orientation: null; with it on, the stored Configuration
        // value.
        Log.i("YPayPerfomance", "app start: ${SystemClock.elapsedRealtime() - startedAt} ms, orientation: $orientation")
    }

    override fun startOrientationTracking() {
        // Starts at ORIENTATION_UNDEFINED until the first configuration update arrives.
        orientation = Configuration.ORIENTATION_UNDEFINED
    }

    override fun stopOrientationTracking() {
        orientation = null
    }

    override fun updateConfiguration(configuration: Configuration) {
        // Updates are ignored while tracking is off, so an update alone cannot start tracking.
        if (orientation != null) orientation = configuration.orientation
    }
}
