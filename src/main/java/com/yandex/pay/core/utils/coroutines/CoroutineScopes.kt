/*
 * Two long-lived scopes, one for background work and one for the main thread;
 * DefaultCoroutineScopes gives each its own SupervisorJob.
 */
package com.yandex.pay.core.utils.coroutines

import kotlinx.coroutines.CoroutineScope

public interface CoroutineScopes {
    /**
     * Lives as long as the process; work launched here outlives screens.
     */
    public val appScope: CoroutineScope

    /**
     * Same lifetime as [appScope], on the main thread.
     */
    public val mainScope: CoroutineScope
}
