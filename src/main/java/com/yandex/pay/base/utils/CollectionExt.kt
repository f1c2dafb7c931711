/*
 * Adds the item only when it is not null; nulls are skipped silently.
 */
package com.yandex.pay.base.utils

public fun <T> MutableList<T>.addIfNotNull(item: T?) {
    if (item != null) add(item)
}
