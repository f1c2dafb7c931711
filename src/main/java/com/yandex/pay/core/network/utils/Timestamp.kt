/*
 * Wall-clock time; unlike poll's monotonic mark, clock changes move it.
 */
package com.yandex.pay.core.network.utils

public class Timestamp(public val value: Long)

/**
 * Wall-clock milliseconds, so ids made with it differ across app restarts.
 */
public fun markNow(): Timestamp = Timestamp(System.currentTimeMillis())
