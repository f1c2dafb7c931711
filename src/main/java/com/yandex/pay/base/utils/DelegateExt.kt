package com.yandex.pay.base.utils

import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

/**
 * The simplest alternative to [kotlin.Lazy].
 * Unsafe thread lazy delegate to avoid additional internal synchronization costs.
 * All calls should appear in the same thread.
 */
public fun <T : Any> lazyUnsafe(initializer: () -> T): Lazy<T> {
    // No locking is done. Access from more than one thread is undefined behaviour.
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

/**
 * Lazy delegate that can also be set.
 * [onSetAction] is handed to [LazyMutable].
 */
public fun <T : Any> lazyMutable(
    initializer: () -> T,
    onSetAction: () -> Unit = {}
): ReadWriteProperty<Any?, T> {
    // With the default onSetAction, setting a value triggers nothing extra.
    return LazyMutable(initializer, onSetAction)
}

/**
 * Read-only delegate backed by [DoubleCheck].
 */
public fun <T : Any> doubleCheck(init: () -> T): ReadOnlyProperty<Any?, T> = DoubleCheck(init)
