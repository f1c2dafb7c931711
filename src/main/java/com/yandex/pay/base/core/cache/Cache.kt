/*
 * Contract for a single-value store with a nullable get, a save and a drop.
 */
package com.yandex.pay.base.core.cache

public interface Cache<T> {
    public fun get(): T?
    public fun save(value: T)
    public fun drop()
}
