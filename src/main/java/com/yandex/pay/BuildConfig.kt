/*
 * Compile-time constants marking a non-debug build of the prod flavor.
 */
package com.yandex.pay

/**
 * The library's build values (prod flavor, release build).
 */
public object BuildConfig {
    public const val DEBUG: Boolean = false
    public const val FLAVOR: String = "prod"
}
