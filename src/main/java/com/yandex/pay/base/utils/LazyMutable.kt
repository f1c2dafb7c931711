/*
 * A settable lazy delegate. Reads fall back to initializer only while nothing is stored, so
 * setting a value first means initializer never runs.
 */
package com.yandex.pay.base.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Built by [initializer] on first read unless set before; each set runs [onSetAction]. Not
 * synchronized, like [lazyUnsafe].
 */
internal class LazyMutable<T : Any>(
    private val initializer: () -> T,
    private val onSetAction: () -> Unit,
) : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: initializer().also { value = it }

    /**
     * onSetAction runs after every set, even when the same value is set again.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        onSetAction()
    }
}
