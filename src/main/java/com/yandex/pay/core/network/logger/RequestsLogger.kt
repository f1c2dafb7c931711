/*
 * Receives one record per request: what was sent, the outcome and the duration.
 */
package com.yandex.pay.core.network.logger

import okhttp3.Request

public interface RequestsLogger {
    /**
     * [code] is null when no answer came.
     */
    public fun log(request: Request, code: Int?, tookMs: Long)
}
