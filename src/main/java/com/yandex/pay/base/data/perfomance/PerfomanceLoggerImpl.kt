package com.yandex.pay.base.data.perfomance

import android.os.SystemClock
import android.util.Log
import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.core.di.scopes.ActivityScope
import javax.inject.Inject

/**
 * Logs how long the payment activity took from its start to its first content, once.
 */
@ActivityScope
internal class PerfomanceLoggerImpl @Inject constructor() : IPerfomanceLogger {

    private val startedAt = SystemClock.elapsedRealtime()

    @Volatile
    private var isMarked = false

    override fun markAppStartComplete() {
        if (isMarked) return
        isMarked = true
        Log.i("YPayPerfomance", "app start: ${SystemClock.elapsedRealtime() - startedAt} ms")
    }
}
