/*
 * The volatile field lets a finished value be read without locking, and the second check inside
 * the lock stops a racing thread from building it again. If init throws, nothing is stored, so the
 * next read retries.
 */
package com.yandex.pay.base.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Built once by [init] on first read, however many threads read at the same time.
 */
internal class DoubleCheck<T : Any>(
    private val init: () -> T,
) : ReadOnlyProperty<Any?, T> {

    @Volatile
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: synchronized(this) { value ?: init().also { value = it } }
}
