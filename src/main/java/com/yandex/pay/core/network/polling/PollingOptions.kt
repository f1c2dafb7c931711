/*
 * Fixed wait between requests, and the total time before poll gives up.
 */
package com.yandex.pay.core.network.polling

import kotlin.time.Duration

public data class PollingOptions(
    val initialInterval: Duration,
    val firstStageExpiration: Duration,
)
