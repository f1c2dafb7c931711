/*
 * Feature flag enum; each entry carries its string key.
 */
package com.yandex.pay.base.core.models.flags

public enum class Flag(public val key: String) {
    SHOW_LEGAL("show_legal")
}
