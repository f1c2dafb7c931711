/*
 * The listener's verdict: Retry keeps polling, Done ends it successfully.
 */
package com.yandex.pay.core.network.polling

public enum class PollingStep {
    Retry,
    Done,
}
