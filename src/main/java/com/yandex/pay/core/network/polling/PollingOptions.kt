package com.yandex.pay.core.network.polling

import kotlin.time.Duration

public data class PollingOptions(
    val initialIntervalMs: Duration,
    val firstStageExpirationMs: Duration,
)
