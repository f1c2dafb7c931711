/*
 * Writes request records to logcat at debug level.
 */
package com.yandex.pay.core.network.metrica

import android.util.Log
import com.yandex.pay.core.network.logger.RequestsLogger
import okhttp3.Request
import javax.inject.Inject

internal class BaseRequestsLogger @Inject constructor() : RequestsLogger {

    override fun log(request: Request, code: Int?, tookMs: Long) {
        // Path only, without host or query, e.g. "POST /orders -> 200 in 85 ms", or "-> failed"
        // when no code came.
        Log.d(TAG, "${request.method} ${request.url.encodedPath} -> ${code ?: "failed"} in $tookMs ms")
    }

    private companion object {
        const val TAG = "YPayRequests"
    }
}
