/*
 * Button colour choice: follow the system theme, or force light or dark.
 */
package com.yandex.pay.base.api

public enum class YPayButtonColorScheme {
    SYSTEM,
    LIGHT,
    DARK
}
